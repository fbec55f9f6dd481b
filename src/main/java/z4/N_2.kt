// Compose runtime's effects (EffectsKt) under their minified names, with the composer passed.
@file:Suppress("ClassName")

package z4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import runtime.Effects
import runtime.callComposable

object N_2 {
    /** DisposableEffect(key1, key2, effect). */
    @JvmStatic
    fun a(key1: Any?, key2: Any?, effect: Any, composer: Composer) = Effects.disposableEffect(key1, key2, effect, composer)

    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun b(key1: Any?, effect: Any, composer: Composer) = Effects.disposableEffect(key1, effect, composer)

    /** LaunchedEffect(key1, key2, block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(key1: Any?, key2: Any?, effect: Any, composer: Composer) {
        val block = effect as suspend CoroutineScope.() -> Unit
        callComposable(composer) { LaunchedEffect(key1, key2, block) }
    }

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun f(key1: Any?, effect: Any, composer: Composer) = Effects.launchedEffect(key1, effect, composer)
}
