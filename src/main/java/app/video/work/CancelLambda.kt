/*
 * Wraps a coroutine scope as a suspend function that cancels the scope, with no cause, when
 * invoked.
 */
package app.video.work

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CancelLambda(val job: CoroutineScope) : suspend () -> Unit {
    override suspend fun invoke() = job.cancel(null)
}
