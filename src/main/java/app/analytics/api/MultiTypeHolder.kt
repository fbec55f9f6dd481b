/*
 * One class serves many unrelated callback interfaces, and which one a caller may use depends on
 * what the untyped payload holds. The constructors choose that payload: a map for variant 6, a
 * copied Bundle for variant 7, a HandlerExecutor for variant 17, a caller-supplied value, or a
 * quirk lookup. Each method then casts payload to the type it needs, so calling a method that does
 * not match the payload throws ClassCastException. The Bundle-backed readers all go through
 * getRawValue, which resolves short notification keys against their long form before typed parsing
 * or resource localisation happens.
 */
package app.analytics.api

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import app.billing.events.BillingEvent
import app.billing.events.BillingEventListener
import app.callbacks.ComposeChildHandler
import app.camera.DeviceQuirkRegistry
import app.compose.errors.ComposeErrors
import app.compose.layout.SizeModifiers
import app.compose.modifiers.ModifierCompanion
import app.post.ComposableInvoker
import app.compose.runtime.ComposerHandle
import app.compose.runtime.ComposerState
import app.delivery.DeliverRunnable
import app.events.Event
import app.events.EventConsumer
import app.events.EventHub
import app.events.KeyedEvent
import app.executors.HandlerExecutor
import app.feed.ui.StateHolderViewModel
import app.feed.ui.StateUpdate
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.gallery.GalleryComposablesKt
import app.graphics.BitmapSizes
import app.handlers.EventHandler
import app.history.ui.ChatItem
import app.history.ui.ErrorItem
import app.history.ui.HistoryChild
import app.history.ui.HistoryItem
import app.imageload.DrawableTarget
import app.imaging.BitmapKey
import app.imaging.BitmapListener
import app.imaging.CachedBitmap
import app.media.ImageCacheWriter
import app.network.call.Call
import app.network.call.Response2
import app.network.call.ResponseCallback
import app.network.call.ResponseFuture
import app.outcome.ResultValue
import app.requests.QueuedRequest
import app.requests.QueuedResponse
import app.sharedtransition.ui.LayoutResolver
import app.support.ScopeItem
import app.support.StateChecks
import app.targets.Target
import app.targets.TargetWrapper
import app.tasks.ResultSource
import app.ui.screen.ChildContent
import app.ui.screen.ChildStackScope
import app.ui.util.ComposeUtils
import app.ui.util.DeliveryCallback
import app.units.UnitType
import app.units.UnitValue
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.v_2
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONArray
import org.json.JSONException
import java.util.Arrays
import java.util.MissingFormatArgumentException
import runtime.endGroup
import runtime.beginReplaceGroup
import runtime.beginRestartGroup
import runtime.finishRestartGroup
import runtime.canSkip
import runtime.skipToEnd
import runtime.hasChanged
import runtime.hasChangedInstance

class MultiTypeHolder : ResponseCallback, DrawableTarget, BillingEventListener, FutureResolver, EventConsumer,
    BitmapListener, ChildContent {

    var payload: Any? = null

    val variant: Int

    /**
     * Variant 6 gets an empty map for putCallable. Every other variant stores the result of the
     * quirk lookup, which may be null.
     */
    constructor(variant: Int) {
        this.variant = variant
        when(variant){
            6-> payload = (HashMap<Any, Any>())
            else ->  payload = DeviceQuirkRegistry.quirks.find(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }
    }

    /**
     * Leaves payload null until setTarget or another caller assigns it.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    constructor(bundle: Bundle) {
        variant = 7
        // Copies the bundle, so later changes to the caller's bundle are not seen here.
        payload = (Bundle(bundle))
    }

    constructor(handler: Handler) {
        variant = 17
        payload = (HandlerExecutor(handler, 2))
    }

    constructor(value: Any?, variant: Int) {
        this.variant = variant
        payload = (value)
    }

    /**
     * Only works after payload holds a Target, for example after setTarget.
     */
    fun wrapTarget(): TargetWrapper {
        return TargetWrapper(payload as Target)
    }

    override fun lookup(key: BitmapKey): CachedBitmap? {
        return null
    }

    override fun render(scope: ChildStackScope, item: ScopeItem, composerHandle: ComposerHandle, changed: Int) {
        val composer = composerHandle as ComposerState
        composer.beginRestartGroup(-1839450970)
        // Change flags: bits 0x30 describe the item, bits 0x180 describe this holder.
        val itemDirty = if ((changed and 0x30) == 0) {
            (if (composer.hasChangedInstance(item)) 32 else 16) or changed
        } else {
            changed
        }
        val dirty = if ((changed and 0x180) == 0) {
            itemDirty or (if (composer.hasChanged(this)) 256 else 128)
        } else {
            itemDirty
        }
        // Skipping needs bits 16 and 128 set and bit 1 clear. For example, changed=0 with an
        // unchanged item instance and holder gives 16 or 128 = 144, so the body is skipped when
        // the composer allows it.
        if ((dirty and 0x91) == 144 && composer.canSkip()) {
            composer.skipToEnd()
        } else {
            // Each child type opens its own replace group and is drawn filling the modifier. Any
            // other type ends in the invalidBranch exception.
            val child = item.instance as HistoryChild
            val resolver = this.payload as LayoutResolver
            val modifier = ModifierCompanion
            if (child is HistoryItem) {
                composer.beginReplaceGroup(1814146803)
                GalleryComposablesKt.showHistory(
                    resolver, child.data, SizeModifiers.fillMax(modifier, 1.0F), composer, 384)
                composer.endGroup(false)
            } else if (child is ChatItem) {
                composer.beginReplaceGroup(1814152921)
                ComposeUtils.showChat(resolver, child.data,
                    SizeModifiers.fillMax(modifier, 1.0F), composer, 384)
                composer.endGroup(false)
            } else {
                if (child !is ErrorItem) {
                    throw ComposeErrors.invalidBranch(1814144716, composer, false)
                }
                composer.beginReplaceGroup(1814159121)
                ComposeUtils.showError(child.data, SizeModifiers.fillMax(modifier, 1.0F), composer, 48, 0)
                composer.endGroup(false)
            }
        }
        val restartScope = composer.finishRestartGroup()
        // When the composer returns a restart scope, it receives an invoker built from this
        // holder, scope, item and the original flags.
        if (restartScope != null) {
            restartScope.updateBlock = (ComposableInvoker(this, scope, item, changed, 8))
        }
    }

    fun writeByte2(b: Byte) {
        (payload as Parcel).writeByte(b)
    }

    override fun onEvent(event: Event) {
        val relay = (this.payload as EventHub).relay
        // Events that are not keyed are submitted with a null key, but the callback still wraps
        // the original event.
        val keyedEvent = if (event is KeyedEvent) event else null
        val callback = ComposeChildHandler(event, 9)
        (relay.handler as EventHandler).submit(keyedEvent, callback)
    }

    override fun onBitmapReady(key: BitmapKey, bitmap: Bitmap, map: Map<*, *>) {
        val byteCount = BitmapSizes.byteCountOf(bitmap)
        (payload as ImageCacheWriter).write(key, bitmap, map, byteCount)
    }

    override fun onTrim(level: Int) {
    }

    fun writeFloat2(f: Float) {
        (payload as Parcel).writeFloat(f)
    }

    // Writes a type code byte, followed by the float value unless the type is unspecified.
    fun writeOptionalFloat(packed: Long) {
        val type = UnitValue.type(packed)
        val typeCode = if (UnitType.same(type, 0L)) {
            0
        } else if (UnitType.same(type, 4294967296L)) {
            1
        } else {
            if (UnitType.same(type, 8589934592L)) 2 else 0
        }
        writeByte2(typeCode.toByte())
        if (!UnitType.same(UnitValue.type(packed), 0L)) {
            writeFloat2(UnitValue.value(packed))
        }
    }

    // A low six-bit field of 16 or more is stored one lower.
    fun writeTruncatedLong(packed: Long) {
        // For example, packed=276 has low bits 20, so it is written as 275. Low bits of 15 leave
        // the value unchanged.
        val low = packed and 63L
        val value = if (java.lang.Long.compareUnsigned(low, 16L) >= 0) {
            low - 1 or (packed and 63L.inv())
        } else {
            packed
        }
        (payload as Parcel).writeLong(value)
    }

    /**
     * Variant 13 expects a FutureChain payload and every other variant expects a ListFuture. A
     * second attach throws through ensureState because the completer is already set.
     */
    override fun attach(completer: FutureCompleter): Any? {
        return when(variant){
            13->{
                val chain: FutureChain<*> = payload as FutureChain<*>
                StateChecks.ensureState("The result can only set once!", chain.completer == null)
                chain.completer = completer
                "FutureChain[$chain]"

            }else->{
                val future: ListFuture<*> = (payload as ListFuture<*>)
                StateChecks.ensureState("The result can only set once!", future.completer == null)
                future.completer = completer
                "ListFuture[$this]"
            }


        }
    }

    /**
     * True for "1" or any case of "true". A missing key gives null, which parseBoolean treats as
     * false.
     */
    fun getBoolean(key: String?): Boolean {
        val rawValue: String? = getRawValue(key)
        return "1" == rawValue || java.lang.Boolean.parseBoolean(rawValue)
    }

    override fun onResult(result: Any?) {
        val event = result as BillingEvent
        val activity: ProxyBillingActivityV2 = this.payload as ProxyBillingActivityV2
        val intent = event.intent
        // Forwards the response code and the intent extras to the receiver when there is one. It
        // logs unless the result is RESULT_OK (-1) with response code 0, and it always finishes
        // the activity.
        val responseCode: Int = v_2.e("ProxyBillingActivityV2", intent).a
        val receiver: ResultReceiver? = activity.F0
        if (receiver != null) {
            receiver.send(responseCode, intent?.extras)
        }
        val resultCode: Int = event.resultCode
        if (resultCode != -1 || responseCode != 0) {
            v_2.h(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * Empty or missing values give null, and so does text that toInt cannot parse, so callers
     * cannot tell an absent key from a bad one.
     */
    fun getInteger(key: String?): Int? {
        val rawValue: String? = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return rawValue?.toInt()
            } catch (e: NumberFormatException) {
                val message = "Couldn't parse value of " + stripNotificationPrefix(key!!) + "(" +  rawValue + ") into an int"
                return null
            }
        }
        return null
    }

    companion object{

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            if ("1" != bundle.getString("gcm.n.e") && "1" != bundle.getString(
                    "gcm.n.e".replace(
                        "gcm.n.",
                        "gcm.notification."
                    )
                )
            ) {
                return false
            }
            return true
        }

        @JvmStatic
        fun stripNotificationPrefix (str : String): String {
            return if (str.startsWith("gcm.n.")) {
                str.substring(6)
            } else str
        }
    }

    override fun onError(drawable: Drawable?) {
    }

    override fun onFailure(promiseWrapper: Call, th: Throwable) {
        (payload as ResponseFuture).completeExceptionally(th)
    }

    override fun onResponse(promise: Call, response: Response2) {
        (payload as ResponseFuture).complete(response)
    }

    override fun onStart(drawable: Drawable?) {
        payload.let { payload ->
            payload as StateHolderViewModel
            // A null drawable sets a state with a null painter. Otherwise the drawable is
            // converted through toPainter first.
            StateUpdate(drawable?.let(payload::toPainter)).let(payload::setState)
        }
    }

    override fun onSuccess(drawable: Drawable?) {
    }

    /**
     * Missing, empty or malformed JSON all give null.
     */
    fun getJsonArray(key: String?): JSONArray? {
        val rawValue: String? = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return JSONArray(rawValue)
            } catch (e: JSONException) {
                val message = "Malformed JSON for key " + stripNotificationPrefix(key!!) + ": " + rawValue + ", falling back to default"
                return null
            }
        }
        return null
    }

    /**
     * A direct value wins. Otherwise the key's "_loc_key" entry names a string resource, and
     * "_loc_args" supplies its format arguments. Resources must be non-null once the fallback is
     * reached, or the call throws.
     */
    fun getLocalizedValue(resources: Resources?, packageName: String?, key: String): String? {
        val rawValue: String? = getRawValue(key)
        return if (!TextUtils.isEmpty(rawValue)) {
            rawValue
        } else {
            val resourceName: String? = getRawValue("${key}_loc_key")
            if (TextUtils.isEmpty(resourceName)) {
                return null
            }
            val identifier = resources!!.getIdentifier(resourceName, "string", packageName)
            // getIdentifier returns 0 when no resource matches, so a warning is logged and null is
            // returned.
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    "${
                        stripNotificationPrefix(
                            "${key}_loc_key"
                        )
                    } resource not found: $key Default value will be used."
                )
                null
            } else {
                val array = getJsonArray("${key}_loc_args")
                val args: Array<String?>?
                if (array == null) {
                    args = null
                } else {
                    val length = array.length()
                    val values = arrayOfNulls<String>(length)
                    for (index in 0 until length) {
                        // optString turns null or missing elements into strings instead of
                        // throwing.
                        values[index] = array.optString(index)
                    }
                    args = values
                }

                if(args == null) {
                    resources.getString(identifier)
                }else{
                    try {
                        resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            "NotificationParams",
                            "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                            e
                        )
                        null
                    }
                }
            }
        }
    }

    // Falls back to the long "gcm.notification." form when the short "gcm.n." key is absent.
    fun getRawValue(key: String?): String? {
        var lookupKey = key
        // A null payload makes the next line throw.
        val bundle: BaseBundle? = this.payload as Bundle?
        if (!bundle!!.containsKey(lookupKey) && lookupKey!!.startsWith("gcm.n.")) {
            val longKey: String
            if (!lookupKey.startsWith("gcm.n.")) {
                longKey = lookupKey
            } else {
                longKey = lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(longKey)) {
                lookupKey = longKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Keeps only keys with the "google.c.a." prefix plus "from". The loop removes from the copy
     * while walking the source key set, so the set being iterated is never modified.
     */
    fun analyticsExtras(): Bundle {
        val source: Bundle = this.payload as Bundle
        val extras = Bundle(source)
        for (s in source.keySet()) {
            if (!s.startsWith("google.c.a.") && s != "from") {
                extras.remove(s)
            }
        }
        return extras
    }

    override fun toString(): String {
        return when(variant){
            10-> {
                // Variant 10 renders as "[Result: <Value: ...>]", and every other variant falls
                // back to the default object string.
                val value = "Value: " + payload as ResultValue?
                "[Result: <$value>]"
            }
            else -> super.toString()
        }
    }

    fun deliverResponse(request: QueuedRequest<*>, response: QueuedResponse<*>, callback: DeliveryCallback) {
        // Both marks are set before posting, so they are already in place when the posted
        // DeliverRunnable runs.
        request.markDelivered()
        request.addMarker("post-response")
        (payload as HandlerExecutor).execute(DeliverRunnable(10, request, response, callback, false))

    }

    @Suppress("UNCHECKED_CAST")
    fun setResult(value: Any?) {
        (payload as ResultSource<Any?>).resolve(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun setException(exception: Exception) {
        (payload as ResultSource<Any?>).reject(exception)
    }

    fun setTarget(target: Target) {
        payload = target
    }

    @Suppress("UNCHECKED_CAST")
    fun putCallable(s: String?, callable: Callable<*>?) {
        (payload as HashMap<String?, Any?>)[s] = callable
    }
}
