package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import tokens.ColorToken

/** The colour a control draws its content (text, icon) in. */
data class ContentColors(val content: Color)

/** A control's content colours: the theme's colour of [token]. */
@Composable
fun contentColors(token: ColorToken): ContentColors = ContentColors(token.color)
