package app.imagine.ui2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import app.theme.textFieldColors
import app.theme.textFieldShape

/** The imagine prompt field's container: the theme's text-field colours and shape, following its focus. */
@Composable
fun TextFieldContainer(interactionSource: InteractionSource) {
    TextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = interactionSource,
        colors = textFieldColors(),
        shape = textFieldShape(),
    )
}
