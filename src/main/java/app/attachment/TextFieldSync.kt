package app.attachment

import runtime.MutableState2
import runtime.StateValue
import textfield.ScreenContext
import textfield.ScreenUtils

// Replaces the field's whole content with the given text when it differs.
class TextFieldSync(
    private val text: String,
    private val textState: MutableState2<*>
) {
    suspend fun sync() {
        val state: StateValue<*> = textState
        // Compares first, so an unchanged field is not edited and its cursor stays where it was.
        if ((state.value as ScreenContext).currentText().chars.toString() != text) {
            val screen = state.value as ScreenContext
            val action = screen.startEdit()
            try {
                // Replaces the whole range from 0 to the current length in one edit, then moves
                // the cursor to the end.
                action.replace(0, action.content.length, text)
                ScreenUtils.placeCursorAtEnd(action)
                screen.commitEdit(action)
            } finally {
                // Runs even if replace or commit throws, so the edit session is always closed.
                screen.finishEdit(false)
            }
        }
    }
}
