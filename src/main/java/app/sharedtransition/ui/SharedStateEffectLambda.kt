/*
 * Suspend function object that requests the stored TransitionScope when animate is set. Otherwise
 * it clears the handle in otherState, but only while visibleState is true.
 */
package app.sharedtransition.ui

import androidx.compose.runtime.MutableState
import app.transition.TransitionHandle
import app.transition.TransitionScope
import kotlinx.coroutines.CoroutineScope

internal class SharedStateEffectLambda(val animate: Boolean, val scope: TransitionScope, val visibleState: MutableState<Boolean>, val otherState: MutableState<TransitionHandle>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (animate) {
            TransitionScope.request(scope)
        } else if (visibleState.value) {
            TransitionHandle.clear(otherState.value)
        }
    }
}
