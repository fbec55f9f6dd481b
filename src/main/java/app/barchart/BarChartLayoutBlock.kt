/*
 * Subcomposes all cells in one batch and splits them into rows of kClass cells. The kClass2 policy
 * then sizes the columns and rows, and the box it lays out adds border stroke widths around them
 * before TablePlacement positions the cells.
 */
package app.barchart

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class BarChartLayoutBlock(
  val kClass: Int,
  val kClass2: TableMeasurePolicy,
  val weight: Float,
  val color: List<Any?>?,
  val lambda: Boolean,
  val shape: (Any?) -> Unit?
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
  override fun invoke(p1: SubcomposeMeasureScope, p2: Constraints): MeasureResult {
    val measurables = p1.subcompose("cells", BarChartRenderer(kClass, color))
    // If the cell count is not a multiple of kClass, the last row is shorter.
    val grouped = measurables.chunked(kClass)
    val sum = kClass2.measure(grouped, p2)
    // One extra stroke width per outer border besides the lines between columns and rows.
    val width = sum.columnWidths.sumOf { it } + ((kClass + 1) * weight).roundToInt()
    // Example: two rows of 40 px each with weight 2 give 80 + 6 = 86.
    val height = sum.rowHeights.sumOf { it } + ((sum.rowHeights.size + 1) * weight).roundToInt()

    return p1.layout(
      width,
      height,
      emptyMap(),
      TablePlacement(weight, sum, p1, width, height, lambda, shape)
    )
  }
}
