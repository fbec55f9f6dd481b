package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The prompt fields' colours: the app's text field colours ([ThemeColors.textFieldStyle]: no fill
 * of their own, without an indicator line) with white text and cursor.
 */
@Composable
fun textFieldColors(): TextFieldColors = ThemeColors.textFieldStyle(currentComposer).colors.copy(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    cursorColor = Color.White,
)

/** The prompt fields' rounded outline. */
@Composable
fun textFieldShape(): Shape = RoundedCornerShape(24.dp)
