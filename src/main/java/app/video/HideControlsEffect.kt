/*
 * Hides the video controls after a short pause by setting the shared state to Hidden.
 */
package app.video

import androidx.compose.runtime.MutableState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideControlsEffect(val state: MutableState<InputColors>) {
    suspend fun CoroutineScope.run() {
        // If the controls are already hidden, it returns at once without waiting.
        if (state.value != InputColors.Hidden) {
            delay(400.milliseconds)
            state.value = InputColors.Hidden
        }
    }
}
