/*
 * Measures table children so that every list item gets the same width limit, then reports the
 * placeables, a uniform size list and the tallest height of each list.
 */
package app.barchart

import androidx.compose.ui.unit.constrain
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Implementation of [TableMeasurePolicy] that gives every column the same width.
 */
class UniformColumnsMeasurePolicy(private val padding: Float) : TableMeasurePolicy {
    override fun measure(
        columns: List<List<androidx.compose.ui.layout.Measurable>>,
        constraints: androidx.compose.ui.unit.Constraints
    ): TableMeasureResult {
        // An unbounded maxWidth throws IllegalStateException through error().
        if (!constraints.hasBoundedWidth)
            error("Uniform tables must have bounded width")
        // columnCount comes from the first inner list, so an empty outer list throws.
        val columnCount = columns[0].size
        val totalPadding = (columnCount + 1) * padding
        // For example, maxWidth 1000, padding 10 and 4 columns give (1000 − 50) / 4 = 237.5; the
        // result is never below 10.
        val columnWidth = max((constraints.maxWidth - totalPadding) / columnCount, 10f)
        val childConstraints = androidx.compose.ui.unit.Constraints(maxWidth = (columnWidth).roundToInt()).constrain(constraints)


        val childMeasurables = List(columns.size) { col ->
            columns[col].map { measurable ->
                measurable.measure(childConstraints)
            }
        }


        // !! throws if any inner list is empty.
        val columnSizes = childMeasurables.map { col -> col.maxByOrNull { it.height }!!.height }
        // Every entry is the rounded column width, so 237.5 becomes 238, whatever the children
        // measured.
        val rowHeights = List(columnCount) { row ->
            (columnWidth).roundToInt()
        }
        return TableMeasureResult(childMeasurables, rowHeights, columnSizes)
    }
}
