package app.imagine.ui2

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextLayoutResult

/**
 * State holder for the text within an ImagineTextField.
 *
 * This class holds the text content of the input field and tracks the focus state of the field.
 *
 * @property textFieldState The underlying [TextFieldState] that stores the raw text content.
 * @property focusRequester A [FocusRequester] that allows programmatic control over the focus of the text field.
 */
class ImagineTextFieldState(
	val textFieldState: TextFieldState,
	val focusRequester: FocusRequester,
) {
	/**
	 * isFocused reads this Compose state, so readers recompose when it changes.
	 */
	val focusedFlag = mutableStateOf(false)
	
	var isFocused: Boolean
		get() = focusedFlag.value
		set(value) { focusedFlag.value = value }
	
	/**
	 * Computed from the current text on every read and never cached.
	 */
	val isEmpty: Boolean get() = textFieldState.text.isEmpty()
	
	val inputState = mutableIntStateOf(1)

	/** Reads the field's latest text layout (null before it is laid out), as the field hands it over. */
	var textLayout: () -> TextLayoutResult? = { null }
		private set

	fun onTextLayout(getResult: () -> TextLayoutResult?) {
		textLayout = getResult
	}
}
