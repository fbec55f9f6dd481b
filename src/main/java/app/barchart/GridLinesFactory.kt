package app.barchart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Draws a table's grid lines in [borderColor] as [style] says; with a header, the line under it
 * takes the header border color when one is set.
 */
class GridLinesFactory(private val borderColor: Color, private val style: TableStyle) : (Any?) -> Unit? {
    override fun invoke(p1: Any?): Unit? {
        val grid = p1 as TableGrid
        val headerColor = (style.headerBorderColor ?: Color.Unspecified).takeOrElse { borderColor }
        BarDividersDrawer(
            ArrayList(grid.rowOffsets),
            style.dividerStyle ?: LineStyle,
            ArrayList(grid.columnOffsets),
            if (grid.hasHeader) headerColor else borderColor,
            borderColor,
            style.borderStrokeWidth ?: 1f,
        ).invoke(grid.drawScope)
        return Unit
    }
}
