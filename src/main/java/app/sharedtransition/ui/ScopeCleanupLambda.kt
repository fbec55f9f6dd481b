/*
 * Suspend function object that ignores the coroutine scope it receives and only passes its stored
 * TransitionScope to TransitionScope.request.
 */
package app.sharedtransition.ui

import app.transition.TransitionScope
import kotlinx.coroutines.CoroutineScope

internal class ScopeCleanupLambda(val scope: TransitionScope) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TransitionScope.request(scope)
    }
}
