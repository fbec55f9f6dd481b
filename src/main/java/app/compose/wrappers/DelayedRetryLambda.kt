package app.compose.wrappers

import kotlin.time.Duration.Companion.milliseconds
import wh.S_2

internal class DelayedRetryLambda(
    private val repository: Y3.b_2,
    private val retriesLeft: Int
) {
    suspend fun run() {

        S_2.c((500).milliseconds)
        // Passes one fewer retry than it received, e.g. 3 becomes 2.
        repository.animateScrollToPage(retriesLeft - 1)
    }
}
