/*
 * Reads the field's current text as a String and hands it to whatever callback onTextChanged holds
 * at call time.
 */
package app.attachment

import runtime.MutableState2
import androidx.compose.foundation.text.input.TextFieldState

class TextChangeNotifier(
    private val onTextChanged: MutableState2<(String) -> Unit>,
    private val textState: MutableState2<*>
) {
    suspend fun notifyChanged() {
        onTextChanged.value.invoke((textState.value as TextFieldState).text.toString())
    }
}
