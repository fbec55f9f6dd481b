package app.compose.lambdas

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import wh.G_2
import z4.h0_2

class ResetAfterDelay(
    val state: h0_2<Boolean>
) : suspend (G_2) -> Unit {
    /**
     * The flag is read only before delay runs with three seconds; afterwards it is set to false
     * without checking it again, overwriting any later change.
     */
    override suspend fun invoke(scope: G_2) {
        if (state.value) {
            delay(3.seconds)
            state.value = false
        }
    }
}
