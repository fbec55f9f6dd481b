/*
 * Runs as a launched effect with the current and previous IME visibility, clearing focus only on a
 * visible-to-hidden transition.
 */
package app.imagine.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import keyboard.FocusWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * Clears focus once the observed flag changes from true to false.
 */
class ResetFocusContinuation(
	private val clearFocusEnabled: Boolean,
	private val focusManager: FocusManager,
	private val state: State<FocusWrapper<Boolean>>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val text = state.value
		// Previous true, current false and the flag enabled clears focus; a null or false previous
		// does nothing.
		val initialized = text.previous == true
		val empty = !text.current
		
		if (initialized && empty && clearFocusEnabled) {
			focusManager.clearFocus()
		}
	}
}
