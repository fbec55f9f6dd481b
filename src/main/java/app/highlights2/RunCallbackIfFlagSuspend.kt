package app.highlights2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Runs the stored callback while the flag state is true.
class RunCallbackIfFlagSuspend(
    val callback: MutableState<() -> Unit>,
    val flag: State<Boolean>,
) {
    suspend operator fun invoke() {
        // The flag is read once per call; changing it later does not run the callback.
        if (flag.value) {
            callback.value()
        }
    }
}
