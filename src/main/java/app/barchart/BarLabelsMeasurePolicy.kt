/*
 * Places two children side by side. The first is sized to its minimum intrinsic width, and the
 * second is measured in the width that remains. The first is then stretched to the second's
 * height.
 */
package app.barchart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import app.placement.PairPlacement

object BarLabelsMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Exactly two children are expected; fewer throw an index error.
    val labelMeasurable = measurables[0]
    val gridMeasurable = measurables[1]

    // The first child keeps its intrinsic width, the second gets the remaining width.
    val labelsWidth = labelMeasurable.minIntrinsicWidth(constraints.maxHeight)
    // Example: a 15 px label column in a maximum width of 300 leaves the grid at most 285.
    val gridPlaceable = gridMeasurable.measure(constraints.offset(horizontal = -labelsWidth))

    val totalWidth = labelsWidth + gridPlaceable.width
    val totalHeight = gridPlaceable.height

    // minWidth is capped at labelsWidth so that the minimum never exceeds the maximum.
    val labelsPlaceable = labelMeasurable.measure(constraints.copy(
      minWidth = minOf(constraints.minWidth, labelsWidth),
      maxWidth = labelsWidth,
      minHeight = totalHeight,
      maxHeight = totalHeight
    ))

    return layout(
      width = totalWidth,
      height = totalHeight,
      alignmentLines = emptyMap(),
      placementBlock = PairPlacement(labelsPlaceable, gridPlaceable, labelsWidth, 1)
    )
  }
}
