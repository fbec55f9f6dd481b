package app.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.feed.ImageEditCompleted
import kotlinx.coroutines.flow.Flow
import runtime.callComposable

/** Joins a screen to its component's side effects. */
object ButtonHelpers {
    /**
     * While the screen is shown, hands each of [effects] back: a finished image edit to
     * [onImageEdited], every other effect to [onEffect]. The newest callbacks are used.
     */
    @JvmStatic
    fun bind(effects: Flow<*>, onImageEdited: Function0<*>, onEffect: Function1<*, *>, composer: Composer, changed: Int) {
        callComposable(composer) {
            val edited by rememberUpdatedState(onImageEdited)
            val other by rememberUpdatedState(onEffect)
            LaunchedEffect(effects) {
                effects.collect { effect ->
                    @Suppress("UNCHECKED_CAST")
                    if (effect == ImageEditCompleted) edited() else (other as (Any?) -> Any?)(effect)
                }
            }
        }
    }
}
