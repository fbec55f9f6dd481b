/*
 * Draws a thin vertical bar with rounded ends and margins on either side. Its color comes from
 * applying the color function to the current content color. Sizes are given in sp, so they follow
 * the font scale when converted to dp.
 */
package app.barchart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class BarGutter(
  val startMargin: TextUnit = 6.sp,
  val barWidth: TextUnit = 3.sp,
  val endMargin: TextUnit = 6.sp,
  val verticalContentPadding: Dp? = null,
  val color: (Color) -> Color = GutterColorTransform
) {
  @Composable
  fun ChartScope.Draw() {
    val cs = ColorResolver.contentColor(this)
    val gutterColor = color(cs)
    val density = LocalDensity.current
    // The modifier is rebuilt only when a margin, the bar width, the resolved gutter color or
    // the density changes.
    val modifier = remember(startMargin, endMargin, barWidth, gutterColor, density) {
      // With the defaults at font scale 1 the gutter takes 6 + 3 + 6 = 15 dp of width.
      val startDp = with(density) { startMargin.toDp() }
      val endDp = with(density) { endMargin.toDp() }
      val widthDp = with(density) { barWidth.toDp() }
      // RoundedCornerShape(50) means 50 percent, which rounds the bar's ends fully.
      Modifier
        .padding(
          start = startDp,
          end = endDp
        )
        .width(widthDp)
        .background(
          color = gutterColor,
          shape = RoundedCornerShape(50)
        )
    }
    // The Box has no content, so its height comes from the constraints, which
    // BarLabelsMeasurePolicy fixes to the content height.
    Box(modifier)
  }
}
