package app.imagine.ui2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(
    private val value: Boolean,
) {
    // Raises the flag for two seconds, then clears it again.
    suspend fun run(prop: ProduceStateScope<Boolean>) {
        if (!value) {
            prop.value = false
        } else {
            prop.value = true
            // Cancellation during this delay skips the reset below, leaving the flag raised.
            delay(2000)
            prop.value = false
        }
    }
}
