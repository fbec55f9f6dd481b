/*
 * Packs many unrelated two-argument callbacks into one class and picks the body by the kind number
 * fixed at construction. Each call casts p1 and p2 to the types that kind needs, then returns a
 * computed value, an updated or newly built object, or Unit. Several kinds read only p2 and ignore
 * p1. Kind 22 is the largest: it writes a navigation controller's back stack data into a Bundle
 * that it creates only when there is something to write.
 */
package app.functions

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.LayoutDirection
import app.content.ClickActionLambda
import app.errors.ErrorType
import app.failures.FailureType
import app.feed.MediaContainer
import app.feed.MediaContainerBase
import app.feed.PlaceholderContainer
import app.highlights.HighlightsStory2
import app.dorvotra.ToastEvent
import app.suggestions.SearchSuggestion
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import kotlin.NoWhenBranchMatchedException
import org.json.JSONObject
import z4.C
import z4.T
import z4.c0
import z4.d
import z4.f
import z4.m
import z4.V
import runtime.getValue

/**
 * Each kind expects a fixed pair of argument types, and a wrong type throws ClassCastException at
 * the cast. Kinds outside 0 to 28 fall to the else branch, which needs a Measurable and an Int.
 */
class LambdaDispatcher(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        0 -> {
            val composer = p1 as Composer
            // The low two bits of the Int are tested, and only a value of 2 leads to checking C()
            // and possibly calling T(); for example 6 and 3 is 2 and takes the branch, while 7 and
            // 3 is 3 and does not.
            if (((p2 as Int) and 3) == 2) {
                val composerImpl = composer as Composer
                if (composerImpl.C()) {
                    composerImpl.T()
                }
            }
            Unit
        }

        // Works as a counting step: it adds 1 to the running total for each O6.b_2 node, so three
        // nodes with one such node give 1.
        1 -> (p1 as Int) + if ((p2 as N6.l) is O6.b_2) 1 else 0
        2 -> {
            val pair = p1 as P6.X_2
            val node = p2 as N6.l
            // Splits nodes between the two halves: U6.u_2, U6.n_2 and P6.Q_2 go through d on a,
            // and any other node goes through d on b, with copy replacing only that one field.
            if (node !is U6.u_2 && node !is U6.n_2 && node !is P6.Q_2) {
                pair.copy(b = pair.b.d(node))
            } else {
                pair.copy(a = pair.a.d(node))
            }
        }
        3 -> (p2 as SearchSuggestion).enteredLength
        4 -> {
            val uiScale = p1 as Int
            val layoutDirection = p2 as LayoutDirection
            // For a uiScale of 7 this gives 3.5.
            val paddingPx = (uiScale + 0) / 2.0f
            // The added term is 0.0f for both directions, so the factor is always 1 and a uiScale
            // of 7 rounds 3.5 up to 4.
            val direction = 1 + (if (layoutDirection != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)
            Math.round(direction * paddingPx)
        }
        5 -> {
            val resources = p1 as Resources
            val toastEvent = p2 as ToastEvent
            // The only branch is ToastEvent itself, so every ToastEvent maps to the same string
            // resource.
            when (toastEvent) {
                is ToastEvent -> resources.getString(2131820797)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The new Na.M_2 has a set twice, so it ends up holding p2's b, while c takes p2's a; the
        // same j9.c_2 is returned.
        6 -> (p1 as j9.c_2).apply { c = Na.M_2().apply { a = 0; c = (p2 as j9.e_2).a; a = (p2 as j9.e_2).b } }
        // The span depends on neither argument.
        7 -> GridItemSpan(Ri.Z_2.f(1))
        8 -> (p2 as LazyGridState).let { state ->
            o9.o_2.c0(
                (state.d.b as MutableIntState).f(),
                (state.d.c_3 as MutableIntState).f(),
            )
        }
        9 -> {
            val resources = p1 as Resources
            // Ordinals 0 and 1 share one string, and any later ordinal throws
            // NoWhenBranchMatchedException.
            when ((p2 as ErrorType).ordinal) {
                0, 1 -> resources.getString(2131821864)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        10 -> {
            val input = p2 as P6.w_2
            // Stores input.a under the key KEY on a new Q7.E_2 and returns what a() builds from
            // it.
            val pair = "KEY" to input.a
            Q7.E_2().apply { b(pair.first, pair.second) }.a()
        }
        11 -> (p2 as X3.A_2).c.let {
            o9.o_2.c0(
                it.b,
                it.d,
            )
        }
        // name is read with getString, which throws JSONException when it is missing. The other
        // four fields use optString, which does not throw when a key is missing. p2 is passed as
        // the last argument.
        12 -> (p1 as JSONObject).let { json ->
            val key = p2 as String
            Uc.m_2(
                json.getString("name"),
                json.optString("url"),
                json.optString("year"),
                json.optString("spdxId"),
                json.optString("content"),
                key,
            )
        }
        13 -> {
            val resources = p1 as Resources
            // Ordinal 0 has its own string, while ordinal 1 uses the same resource as ErrorType
            // ordinals 0 and 1 in kind 9.
            when ((p2 as FailureType).ordinal) {
                0 -> resources.getString(2131821179)
                1 -> resources.getString(2131821864)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The second argument is true only when the value in f equals O3.M0_2.Vertical.
        14 -> (p2 as app.conversation2.Y0_2).let {
            o9.o_2.c0(
                it.a.f(),
                (it.f.value as O3.M0_2) == O3.M0_2.Vertical,
            )
        }
        // Kinds 15 to 17 call K3.N_2.d with the same fixed arguments. Kinds 15 and 16 wrap the
        // callback in ClickActionLambda with kind 19 or 20, and kind 17 passes it unwrapped.
        15 -> K3.N_2.d(p1 as Modifier, false, null, null, ClickActionLambda(19, p2 as () -> Unit), 15)
        16 -> K3.N_2.d(p1 as Modifier, false, null, null, ClickActionLambda(20, p2 as () -> Unit), 15)
        17 -> K3.N_2.d(p1 as Modifier, false, null, null, p2 as () -> Unit, 15)
        // Sets k from p2 and ig.h_2.x, then returns the same O8.d_2.
        18 -> (p1 as O8.d_2).apply {
            k = J8.b_2(p2 as String, ig.h_2.x)
        }
        // Kinds 19 and 20 pair the result of e.f() with g or d of the voice object.
        19 -> p1.let { p2 as app.voice.D_2 }.let { it.e.f() to it.g }
        20 -> p1.let { p2 as app.voice.E_2 }.let { it.e.f() to it.d }
        21 -> TextFieldSaver.b(
            p1 as K4.m_2,
            p2 as D5.A_2,
        )
        22 -> {
            // Writes the navigator states, the back stack and the saved back stacks into a Bundle.
            val state = p2 as l7.B_2
            // f, l and m feed the backStack, backStackDestIds/backStackIds and backStackStates
            // keys written below.
            val controller = state.b
            val names = ArrayList<String>()
            val navigatorState = D9.f_2.m()
            for ((_, navigator) in controller.s.a.toMap()) {
                navigator as l7.P
            }
            // Each section below creates the Bundle only if it is still null, so a controller with
            // nothing to save returns null.
            var savedState: Bundle? = null
            if (names.isNotEmpty()) {
                savedState = D9.f_2.m()
                K8.g_2.I(navigatorState, "android-support-nav:controller:navigatorState:names", names)
                K8.g_2.G(savedState, "android-support-nav:controller:navigatorState", navigatorState)
            }
            val backQueue = controller.f
            if (backQueue.isNotEmpty()) {
                if (savedState == null) {
                    savedState = D9.f_2.m()
                }
                val backStack = ArrayList<Bundle>()
                for (entry in backQueue) {
                    // Each back queue entry becomes one Bundle holding its id, destination id,
                    // arguments and saved state, kept in queue order.
                    val destinationId = entry.Y.Y.b
                    val entryState = entry.I0
                    var args = entryState.a()
                    val entrySavedState = D9.f_2.m()
                    // The entry's saved state is written through h.c into a new Bundle, which is
                    // then nested under the saved-state key.
                    entryState.h.c(entrySavedState)
                    val entryBundle = D9.f_2.m()
                    K8.g_2.H(entryBundle, "nav-entry-state:id", entry.G0)
                    entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                    // Null arguments are replaced by a Bundle from D9.f_2.m(), so every entry
                    // Bundle has an args key.
                    if (args == null) {
                        args = D9.f_2.m()
                    }
                    K8.g_2.G(entryBundle, "nav-entry-state:args", args)
                    K8.g_2.G(entryBundle, "nav-entry-state:saved-state", entrySavedState)
                    backStack.add(entryBundle)
                }
                savedState.putParcelableArrayList("android-support-nav:controller:backStack", pi.d_2.T(backStack))
            }
            val backStackMap = controller.l
            if (backStackMap.isNotEmpty()) {
                if (savedState == null) {
                    savedState = D9.f_2.m()
                }
                // Destination ids and string ids fill two parallel lists through one shared index,
                // so position i in both refers to the same map entry. A null id is stored as an
                // empty string.
                val destIds = IntArray(backStackMap.size)
                val ids = ArrayList<String>()
                var index = 0
                for ((destId, id) in backStackMap) {
                    destIds[index] = (destId as Number).toInt()
                    ids.add((id as String?) ?: "")
                    index++
                }
                savedState.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                K8.g_2.I(savedState, "android-support-nav:controller:backStackIds", ids)
            }
            val backStackStates = controller.m
            if (backStackStates.isNotEmpty()) {
                if (savedState == null) {
                    savedState = D9.f_2.m()
                }
                val stateIds = ArrayList<String>()
                // Each id's states go under the backStackStates key with the id appended, so an id
                // of a gives a key ending in backStackStates:a. The id list is then written under
                // the plain key, so each suffixed key can be rebuilt.
                for ((id, states) in backStackStates) {
                    stateIds.add(id as String)
                    val stateBundles = ArrayList<Bundle>()
                    for (entryState in states as kotlin.collections.ArrayDeque<l7.j>) {
                        val navState = entryState.a
                        val stateBundle = D9.f_2.m()
                        K8.g_2.H(stateBundle, "nav-entry-state:id", navState.b as String)
                        stateBundle.putInt("nav-entry-state:destination-id", navState.a)
                        var args = navState.c_3 as Bundle?
                        if (args == null) {
                            args = D9.f_2.m()
                        }
                        K8.g_2.G(stateBundle, "nav-entry-state:args", args)
                        K8.g_2.G(stateBundle, "nav-entry-state:saved-state", navState.d as Bundle)
                        stateBundles.add(stateBundle)
                    }
                    savedState.putParcelableArrayList(
                        "android-support-nav:controller:backStackStates:" + id,
                        pi.d_2.T(stateBundles),
                    )
                }
                K8.g_2.I(savedState, "android-support-nav:controller:backStackStates", stateIds)
            }
            // The flag is written only when it is true, so a false value adds no key and does not
            // create a Bundle.
            if (state.e) {
                if (savedState == null) {
                    savedState = D9.f_2.m()
                }
                savedState.putBoolean("android-support-nav:controller:deepLinkHandled", state.e)
            }
            savedState
        }
        // Joining step for context elements: an accumulator of length 0 becomes the element's
        // text, and otherwise a comma and space come first, so A then B yields A, B.
        23 -> (p1 as String).let { acc ->
            val element = p2 as kotlin.coroutines.CoroutineContext.Element
            acc.length.let { length ->
                when (length) {
                    0 -> element.toString()
                    else -> "$acc, $element"
                }
            }
        }
        24 -> Unit
        25 -> (p2 as q4.s0_2).d.get()
        26 -> {
            val post = p2 as MediaContainerBase
            // A MediaContainer uses stableKey and falls back to the container id when stableKey is
            // null, while a placeholder always uses the container id; an id of 42 gives
            // imagine_feed:42.
            val postKey = when (post) {
                is MediaContainer -> post.stableKey ?: post.containerId.getValue()
                is PlaceholderContainer -> post.containerId.getValue()
            }
            "imagine_feed:$postKey"
        }
        27 -> (p2 as HighlightsStory2).storyId
        // Passes five values to c0: b(), e from the value held in e, the first and last of a, and
        // a().
        28 -> p1.let { p2 as u4.p1_2 }.let {
            o9.o_2.c0(
                it.b(),
                (it.e.value as app.ui7.U_2).e,
                it.a.first,
                it.a.last,
                it.a(),
            )
        }
        else -> (p1 as Measurable).V(
            p2 as Int,
        )
    }
}
