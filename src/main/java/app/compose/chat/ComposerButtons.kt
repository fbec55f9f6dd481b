package app.compose.chat

import androidx.compose.ui.graphics.Color

/** Where a button sits in a row of joined buttons: its outer edges are round, inner ones follow the theme. */
enum class ButtonPosition { Start, Middle, End, Standalone }

/** A pair of values for a button's two states: [selected] when it is on, [unselected] when off. */
class ToggleValue<T>(val selected: T, val unselected: T) {
    fun select(isSelected: Boolean): T = if (isSelected) selected else unselected
}

/** The fill of the composer's buttons while the row is expanded. */
val activeButtonBackground: Color = Color(0xFF2C2C30)
