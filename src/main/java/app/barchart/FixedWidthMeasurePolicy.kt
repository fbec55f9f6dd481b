/*
 * Measures table cells for fixed-width columns: each cell is forced to exactly the column width,
 * and each row takes its tallest cell's height.
 */
package app.barchart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Every column is [columnWidth] px wide, whatever the available width. */
class FixedWidthMeasurePolicy(private val columnWidth: Int) : TableMeasurePolicy {
    override fun measure(columns: List<List<Measurable>>, constraints: Constraints): TableMeasureResult {
        // Rows may differ in length, so the longest row sets how many column widths are reported;
        // an empty table gives none, and an empty row gets height 0.
        val columnCount = columns.maxOfOrNull { it.size } ?: 0
        val cellConstraints = Constraints(minWidth = columnWidth, maxWidth = columnWidth)
        val placeables = columns.map { row -> row.map { it.measure(cellConstraints) } }
        val rowHeights = placeables.map { row -> row.maxOfOrNull { it.height } ?: 0 }
        return TableMeasureResult(placeables, List(columnCount) { columnWidth }, rowHeights)
    }
}
