package app.compose.lambdas

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class ResetAfterDelay(
    val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag is read only before delay runs with three seconds; afterwards it is set to false
     * without checking it again, overwriting any later change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value) {
            delay(3.seconds)
            state.value = false
        }
    }
}
