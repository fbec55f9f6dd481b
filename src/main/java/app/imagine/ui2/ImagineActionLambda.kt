package app.imagine.ui2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.feed.MediaType
import app.feed.OpenMediaLibrary

/**
 * A click of the imagine prompt's controls. Kind 1 is the media menu button: the keyboard is
 * hidden, the field's focus cleared and the media library asked for ([OpenMediaLibrary] to
 * [onValueChange]).
 */
class ImagineActionLambda(
    private val keyboard: SoftwareKeyboardController?,
    private val media: MediaType,
    private val state: ImagineTextFieldState,
    private val onValueChange: Function1<Any?, Unit>,
    private val focusManager: FocusManager,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                keyboard?.hide()
                focusManager.clearFocus()
                onValueChange(OpenMediaLibrary)
            }
            else -> throw IllegalStateException("no action of kind $kind")
        }
    }
}
