package app.compose.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.measurement.O1

/** Where a button sits in a row of joined buttons: its outer edges are round, inner ones follow the theme. */
enum class ButtonPosition { Start, Middle, End, Standalone }

/** A pair of values for a button's two states: [selected] when it is on, [unselected] when off. */
class ToggleValue<T>(val selected: T, val unselected: T) {
    fun select(isSelected: Boolean): T = if (isSelected) selected else unselected
}

/** The fill of the composer's buttons while the row is expanded: the theme's container, under the theme's text ([readContentColor]). */
val activeButtonBackground: Color
    @Composable get() = O1.c0().surfaceContainer
