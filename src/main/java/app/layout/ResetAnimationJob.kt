/*
 * Coroutine block that animates the state's resetAnimation to 0 and suspends for that animateTo
 * call.
 */
package app.layout

import app.animation.Animatable
import kotlinx.coroutines.CoroutineScope

class ResetAnimationJob(
    private val state: ComposeWindowState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animatable: Animatable<Float, *> = state.resetAnimation
        animatable.animateTo(0.0f)
    }
}
