/*
 * After a fixed 500 ms pause, animates the pager to one page below retriesLeft; for example, 3
 * scrolls to page 2.
 */
package app.compose.wrappers

import androidx.compose.foundation.pager.PagerState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class DelayedRetryLambda(
    private val repository: PagerState,
    private val retriesLeft: Int
) {
    suspend fun run() {

        delay((500).milliseconds)
        repository.animateScrollToPage(retriesLeft - 1)
    }
}
