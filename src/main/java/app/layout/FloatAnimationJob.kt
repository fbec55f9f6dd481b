/*
 * Coroutine block that animates the state's targetAnimation toward a point between startValue and
 * 1, chosen by endValue.
 */
package app.layout

import app.animation.Animatable
import kotlinx.coroutines.CoroutineScope

class FloatAnimationJob(
    private val state: ComposeWindowState,
    private val startValue: Float,
    private val endValue: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animatable: Animatable<Float, *> = state.targetAnimation
        val start = startValue
        // Interpolates from start to 1: start 0.2 with endValue 0.5 gives 0.8*0.5+0.2 = 0.6, and
        // endValue 0 keeps start.
        val target = (1.0f - start) * endValue + start
        animatable.animateTo(target)
    }
}
