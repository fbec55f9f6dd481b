/*
 * Draws the table's grid lines. There is one horizontal line across the full width at each entry
 * in positions, and, for the LineStyle grid only, one vertical line down the full height at each
 * lineOffsets entry, all with the same stroke width.
 */
package app.barchart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import java.util.ArrayList

class BarDividersDrawer(
  val positions: ArrayList<Float>,
  val style: DividerStyle,
  val lineOffsets: ArrayList<Float>,
  val firstColor: Color,
  val lineColor: Color,
  val strokeWidth: Float
) : (DrawScope) -> kotlin.Unit {
  override fun invoke(drawScope: DrawScope) {
    // Only the full grid style draws the outer horizontal lines and the vertical lines.
    positions.forEachIndexed { index, float ->
      if (
        style is LineStyle ||
        (index > 0 && index < (positions.size - 1))
      ) {
        // Only the line at index 1 uses firstColor; with four positions, a style other than
        // LineStyle draws just indices 1 and 2.
        drawScope.drawLine(
          color = if (index == 1) firstColor else lineColor,
          start = Offset(0f, float),
          end = Offset(drawScope.size.width, float),
          strokeWidth = strokeWidth
        )
      }
    }

    if (style is LineStyle) {
      for (float in lineOffsets) {
        drawScope.drawLine(
          color = lineColor,
          start = Offset(float, 0f),
          end = Offset(float, drawScope.size.height),
          strokeWidth = strokeWidth
        )
      }
    }
  }
}
