/*
 * Implements a one-argument function whose branch is chosen by the integer kind fixed at
 * construction, and every branch works through the held Android context. Kinds 0 to 2 copy a
 * string to the clipboard. Kind 3 opens a place's URL, and kind 4 restores navigation-controller
 * state from a Bundle and returns the controller. Any other kind opens a link built from a post
 * entity. Kind 4 is the only branch with a meaningful result; the rest return Unit. The argument
 * must have the type its kind casts to, or the call throws ClassCastException.
 */
package app.compose.lambdas

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import text.PostEntity
import text.PostEntityMedia
import text.PostEntityMention
import text.PostEntityUnknown
import app.chat4.PlaceInfo
import util.ClipboardHelper

/**
 * Handles an action on a value using a context.
 */
@Suppress("UNCHECKED_CAST")
class ContextAction(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // The value must be a non-null String; null or any other type throws
            // ClassCastException before anything is copied.
            ClipboardHelper.copy(context, null, value as String)
            Unit
        }
        1 -> {
            ClipboardHelper.copy(context, null, value as String)
            Unit
        }
        2 -> {
            ClipboardHelper.copy(context, null, value as String)
            Unit
        }
        3 -> {
            val contextValue = context
            var veh = (value as PlaceInfo).url
            if (veh != null) {
                // A URL that mh.k_2.U0 accepts is dropped here, so no view intent is started for
                // it.
                if (mh.k_2.U0(veh)) {
                    veh = null
                }
                if (veh != null) {
                    val uri = Uri.parse(veh)
                    if (uri != null) {
                        // Starts an ACTION_VIEW intent for the parsed URI; when no activity can
                        // handle it the exception is caught and the call returns Unit with nothing
                        // opened.
                        val intent = Intent("android.intent.action.VIEW", uri)
                        try {
                            contextValue.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                        }
                    }
                }
            }
            Unit
        }
        4 -> {
            // Restores the navigation controller's saved state from the bundle.
            val save = value as Bundle?
            val controller = f5.c_2.r(context)
            if (save != null) {
                // The controller's class loader is set on the bundle before any typed entries are
                // read from it, so parcelled values are unmarshalled with that loader.
                save.classLoader = controller.a.classLoader
            }
            val navigator = controller.b
            save?.let { bundle ->
                navigator.d = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                    ob.v_2.O(bundle, "android-support-nav:controller:navigatorState")
                else null
                navigator.e =
                    if (bundle.containsKey("android-support-nav:controller:backStack"))
                        (ob.v_2.P(bundle, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray()
                    else null
                val backStackStates = navigator.m
                // Old back-stack states are cleared first so they never mix with the restored
                // ones; when the bundle lacks the states key the map simply stays empty.
                backStackStates.clear()
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                    && bundle.containsKey("android-support-nav:controller:backStackIds")
                ) {
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        ?: ob.w_2.O("android-support-nav:controller:backStackDestIds")
                    val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        ?: ob.w_2.O("android-support-nav:controller:backStackIds")
                    // Pairs each destination id with the string at the same index, storing an
                    // empty string as null; destIds [5, 7] with ids ["a", "b"] give 5 to "a" and 7
                    // to "b". The string list must be at least as long as the int array.
                    destIds.forEachIndexed { index, id ->
                        navigator.l.put(id, if (ids[index] != "") ids[index] else null)
                    }
                }
                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val states = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        ?: ob.w_2.O("android-support-nav:controller:backStackStates")
                    // Each listed id whose own per-id key is present becomes a deque of l7.j
                    // entries in list order; ids without that key are skipped.
                    for (id in states) {
                        if (ob.v_2.F(bundle, "android-support-nav:controller:backStackStates:$id")) {
                            val list = ob.v_2.P(bundle, "android-support-nav:controller:backStackStates:$id")
                            val deque = ArrayDeque<l7.j>(list.size)
                            for (data in list as List<Bundle>) {
                                deque.addLast(l7.j(data))
                            }
                            backStackStates.put(id, deque)
                        }
                    }
                }
            }
            if (save != null) {
                var handled: Boolean? = null
                // Reading with default false and then default true tells a stored false apart from
                // a missing key, but both cases end with e set to false, so e holds the stored
                // flag or false.
                val stored = save.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                if (stored || !save.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                    handled = stored
                }
                controller.e = handled ?: false
            }
            controller
        }
        else -> {
            val entity = value as PostEntity
            // Unknown entities carry their own URL, media entities build a profile link from the
            // screen name, and mention entities build a hashtag link from the tag; any other
            // entity gives null.
            val url = when (entity) {
                is PostEntityUnknown -> entity.url
                is PostEntityMedia -> "https://x.com/" + entity.screenName
                is PostEntityMention -> "https://x.com/hashtag/" + entity.tag
                else -> null
            }
            if (url != null) {
                // When no activity handles the URL, the exception is swallowed and nothing
                // happens. Entity types that give no URL open nothing.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                try {
                    context.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                }
            }
            Unit
        }
    }
}
