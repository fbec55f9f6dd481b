package app.barchart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Gives each column the widest natural width of its cells. When those do not fit the bounded
 * width, the room left after [spacing] (before, between and after columns) is shared in
 * proportion to them, with a floor of 10 px a column.
 */
class WeightedMeasurePolicy(private val spacing: Float) : TableMeasurePolicy {
    override fun measure(columns: List<List<Measurable>>, constraints: Constraints): TableMeasureResult {
        val columnCount = columns.maxOfOrNull { it.size } ?: 0
        if (columnCount == 0) return TableMeasureResult(columns.map { emptyList() }, emptyList(), columns.map { 0 })
        val natural = List(columnCount) { col ->
            columns.maxOf { row -> row.getOrNull(col)?.maxIntrinsicWidth(Constraints.Infinity) ?: 0 }
        }
        val totalNatural = natural.sum()
        val room = constraints.maxWidth - (columnCount + 1) * spacing
        val widths = if (!constraints.hasBoundedWidth || totalNatural <= room || totalNatural == 0) {
            natural
        } else {
            natural.map { max(room * it / totalNatural, 10f).roundToInt() }
        }
        val placeables = columns.map { row ->
            row.mapIndexed { col, cell -> cell.measure(Constraints(maxWidth = widths[col])) }
        }
        val rowHeights = placeables.map { row -> row.maxOfOrNull { it.height } ?: 0 }
        return TableMeasureResult(placeables, widths, rowHeights)
    }
}
