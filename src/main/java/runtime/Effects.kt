@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** Compose runtime's effects, with the composer passed, as the decompiled code calls them. */
object Effects {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(key: Any?, effect: Any, composer: Composer) {
        val block = effect as suspend CoroutineScope.() -> Unit
        callComposable(composer) { LaunchedEffect(key, block) }
    }

    @JvmStatic
    fun launch(key: Any?, effect: Any, composer: Composer) = launchedEffect(key, effect, composer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) {
        val block = effect as DisposableEffectScope.() -> DisposableEffectResult
        callComposable(composer) { DisposableEffect(key, block) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key1: Any?, key2: Any?, effect: Any, composer: Composer) {
        val block = effect as DisposableEffectScope.() -> DisposableEffectResult
        callComposable(composer) { DisposableEffect(key1, key2, block) }
    }

    /**
     * A coroutine scope for the composition (its apply context plus [context] and a new job),
     * cancelled when the composition forgets the slot it is remembered in, as
     * rememberCoroutineScope's is.
     */
    @JvmStatic
    fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope {
        val parent = composer.applyCoroutineContext
        return CompositionScope(parent + context + Job(parent[Job]))
    }

    private class CompositionScope(override val coroutineContext: CoroutineContext) : CoroutineScope, RememberObserver {
        override fun onRemembered() {}
        override fun onForgotten() = cancel()
        override fun onAbandoned() = cancel()
    }
}
