/*
 * Lets code that holds a composer as a plain value run Compose's effects. Each method either wraps
 * the standard effect in callComposable with that composer, or forwards to runtime.Effects. The
 * untyped effect lambdas are cast to the receiver lambdas that Compose expects, so a caller must
 * pass a lambda of exactly that shape.
 */
package app.runtime

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import runtime.callComposable

/** Compose runtime's effects, called with an explicit composer (the decompiled form). */
object Effects {
    @JvmStatic
    fun SideEffect(effect: () -> Unit, composer: Composer) {
        callComposable(composer) { SideEffect(effect) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun DisposableEffect(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) {
        // Unchecked cast: the effect must take the DisposableEffectScope as its receiver and
        // return the result of its onDispose call.
        val block = effect as DisposableEffectScope.() -> DisposableEffectResult
        // Compose disposes the old effect and runs it again whenever key1 or key2 changes.
        callComposable(composer) { DisposableEffect(key1, key2, block) }
    }

    @JvmStatic
    fun LaunchedEffect(key: Any?, effect: Function2<Any?, Any?, Any?>, composer: Composer) =
        runtime.Effects.launchedEffect(key, effect, composer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LaunchedEffect(key1: Any?, key2: Any?, effect: Function2<Any?, Any?, Any?>, composer: Composer) {
        // A suspend lambda on CoroutineScope is a Function2 of receiver and continuation, which is
        // why it arrives untyped here.
        val block = effect as suspend CoroutineScope.() -> Unit
        callComposable(composer) { LaunchedEffect(key1, key2, block) }
    }

    @JvmStatic
    fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        runtime.Effects.createCompositionCoroutineScope(context, composer)
}
