package app.attachment

import runtime.MutableState2
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd

// Replaces the field's whole content with the given text when it differs.
class TextFieldSync(
    private val text: String,
    private val textState: MutableState2<*>
) {
    suspend fun sync() {
        // Compares first, so an unchanged field is not edited and its cursor stays where it was.
        if ((textState.value as TextFieldState).text.toString() != text) {
            val fieldState = textState.value as TextFieldState
            // edit opens the edit session, commits it after the block and closes it even if the
            // block throws, so the session is always closed.
            fieldState.edit {
                // Replaces the whole range from 0 to the current length in one edit, then moves
                // the cursor to the end.
                replace(0, length, text)
                placeCursorAtEnd()
            }
        }
    }
}
