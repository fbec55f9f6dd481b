/*
 * Runs FloatAnimationJob and ResetAnimationJob on the same state concurrently in the given scope
 * and returns once both finish; a failure in either surfaces through awaitAll.
 */
package app.layout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ParallelAnimationJob(
    private val scope: ComposeWindowState,
    private val startValue: Float,
    private val endValue: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(owner: CoroutineScope) {
        val jobs = arrayOf(
            owner.async(block = FloatAnimationJob(scope, startValue, endValue)),
            owner.async(block = ResetAnimationJob(scope))
        )
        awaitAll(*jobs)
    }
}
