package app.barchart

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Implementation of [TableMeasurePolicy] that gives every column the same width.
 */
class UniformColumnsMeasurePolicy(private val padding: Float) : TableMeasurePolicy {
    override fun measure(
        columns: List<List<l5.g0_2>>,
        constraints: Long
    ): TableMeasureResult {
        if (! L5.a_2.e(constraints))
            error("Uniform tables must have bounded width")
        // The column count comes from the first entry, so an empty columns list throws here.
        val columnCount = columns[0].size
        val totalPadding = (columnCount + 1) * padding
        // Padding sits before, between and after columns, with a floor of 10. Example: 3 columns,
        // padding 8, width 400 gives (400 - 32) / 3 ≈ 122.7.
        val columnWidth = max((L5.a_2.i(constraints) - totalPadding) / columnCount, 10f)
        val childConstraints = L5.b_2.e(L5.b_2.b((columnWidth).roundToInt(), 0, 13), constraints)


        val childMeasurables = List(columns.size) { col ->
            columns[col].map { measurable ->
                measurable.B(childConstraints)
            }
        }


        val columnSizes = childMeasurables.map { col -> col.maxByOrNull { it.Y }!!.Y }
        val rowHeights = List(columnCount) { row ->
            (columnWidth).roundToInt()
        }
        return TableMeasureResult(childMeasurables, rowHeights, columnSizes)
    }
}
