/*
 * Holds selected and unselected tab text colors, the indicator color and text style.
 */
package app.ui.tabs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal data class UnderlineTabRowColors(
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
    val indicatorColor: Color,
    val textStyle: TextStyle,
)
