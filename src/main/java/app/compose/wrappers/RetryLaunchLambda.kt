/*
 * Schedules a delayed pager scroll when retries exceed the limit, with a null limit counting as 0.
 * For example, 2 retries with no limit launches DelayedRetryLambda, which scrolls to page 1.
 */
package app.compose.wrappers

import androidx.compose.foundation.pager.PagerState
import wh.CoroutineScope
import wh.K_2

internal class RetryLaunchLambda(
    private val retries: Int,
    private val limit: Int?,
    private val scope: CoroutineScope,
    private val repository: PagerState
) {
    fun run() {
        val left = retries
        val max = limit ?: 0
        if (left > max) {
            val delayedRetry = DelayedRetryLambda(repository, left)

            K_2.p(
                scope,
                null,
                null,
                { delayedRetry.run() },
                3,
            )
        }
    }
}
