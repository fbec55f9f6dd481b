package textfield

import ai.x.grom.R
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.imagine.ui2.ImagineTextFieldState
import media.MediaType

/**
 * The imagine prompt field's toolbar: while the field holds text, a button that clears it. The
 * field's other controls (the media type, sending) are beside it, so [onValueChange] and
 * [mediaType] take no part here.
 */
@Composable
fun ImagineTextFieldToolbar(
    state: ImagineTextFieldState,
    onValueChange: (Any) -> Unit,
    mediaType: MediaType,
    modifier: Modifier?,
) {
    if (!state.isEmpty) {
        TextButton(onClick = { state.textFieldState.clearText() }, modifier = modifier ?: Modifier) {
            Text(stringResource(R.string.imagine_prompt_clear))
        }
    }
}
