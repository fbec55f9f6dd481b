/*
 * Holds a focus flag in Compose state. Each updateFocus call sets the flag, then restores the
 * constructor's value after delayMillis.
 */
package ui.focus.highlight

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FocusStateHolder(val focused: Boolean, val delayMillis: Long, val coroutineScope: CoroutineScope) {
    val focusState = mutableStateOf(focused)

    fun updateFocus(focused: Boolean) {
        coroutineScope.launch {
            focusState.value = focused
            delay(delayMillis)
            // Restores the constructor's value, not the previous state. Overlapping calls each
            // restore it after their own delay.
            focusState.value = this@FocusStateHolder.focused
        }
    }
}
