/*
 * Raises a boolean flag one frame later, and only when enabled, currently visible and not yet
 * raised; the flag is never lowered here.
 */
package app.anim

import kotlinx.coroutines.currentCoroutineContext
import composition.setValue
import runtime.EffectScope
import runtime.MutableState2
import runtime.getValue

class DelayedFlagSetter(
    private val enabled: Boolean,
    private val visibleState: MutableState2<Boolean>,
    private val flagState: MutableState2<Boolean>,
) {

    suspend fun run() {
        if (enabled && visibleState.getValue() && !flagState.getValue()) {
            val effect: (Long) -> Unit = {}
            // Waits for the next frame before raising the flag.
            EffectScope.of(currentCoroutineContext()).withFrame(effect)
            // The conditions are not read again after the frame wait, so the flag is set even if
            // visibility changed meanwhile.
            flagState.setValue(true)
        }
    }
}
