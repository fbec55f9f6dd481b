package app.ui.tabs

import androidx.compose.ui.graphics.Color

/**
 * The colours of a tab row: its selected and unselected tab text, the selected tab's indicator
 * fill and the row's own background.
 */
internal data class TabRowColors(
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
    val indicatorColor: Color,
    val containerColor: Color,
)
