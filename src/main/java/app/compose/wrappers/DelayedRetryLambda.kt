package app.compose.wrappers

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class DelayedRetryLambda(
    private val repository: Y3.b_2,
    private val retriesLeft: Int
) {
    suspend fun run() {

        delay((500).milliseconds)
        // Passes one fewer retry than it received, e.g. 3 becomes 2.
        repository.animateScrollToPage(retriesLeft - 1)
    }
}
