package app.imagine.ui2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable

/** The imagine prompt field's container: [ImagineTextFieldDefaults.ImagineTextField], the theme's text-field colours and shape, following its focus. */
@Composable
fun TextFieldContainer(interactionSource: InteractionSource) {
    ImagineTextFieldDefaults.ImagineTextField(interactionSource)
}
