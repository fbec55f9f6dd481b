package textfield

import ai.x.grom.R
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.feed.EventSource
import app.feed.OnMediaGenPromptSend
import app.imagine.ui2.ImagineTextFieldState
import media.MediaSelection
import media.MediaType

/**
 * The imagine prompt field's send button: enabled while the field holds text, it sends the text as
 * a prompt for the chosen media type ([OnMediaGenPromptSend] to [onValueChange]), then empties the
 * field and lets go of the keyboard and the focus.
 */
@Composable
fun ImagineTextFieldTrailingIcon(state: ImagineTextFieldState, fieldState: MediaSelection, onValueChange: (Any) -> Unit) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    TextButton(
        onClick = {
            keyboard?.hide()
            val source = if (fieldState.mediaType == MediaType.Video) EventSource.VIDEO else EventSource.IMAGE
            onValueChange(OnMediaGenPromptSend(state.textFieldState.text.toString().trim(), source))
            state.textFieldState.clearText()
            focusManager.clearFocus()
        },
        enabled = !state.isEmpty,
    ) {
        Text(stringResource(R.string.send_message))
    }
}
