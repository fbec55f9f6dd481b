package app.barchart

import androidx.compose.ui.unit.Dp

/** How a table shares its width between columns. */
sealed interface ColumnArrangement

/** Every column takes the same share of the available width. */
object BarStyle : ColumnArrangement

/** Every column has [width]; the table may be wider than the screen and then scrolls. */
data class FixedColumnWidth(val width: Dp) : ColumnArrangement
