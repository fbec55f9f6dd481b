package app.imagine.ui2

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

/** The imagine prompt's input rule: it keeps at most [MAX_LENGTH] characters; an edit past that is undone. */
class PromptInputTransformation : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        if (length > MAX_LENGTH) revertAllChanges()
    }

    companion object {
        const val MAX_LENGTH = 4000
    }
}
