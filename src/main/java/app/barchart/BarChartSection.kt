/*
 * Lays out a gutter bar beside the chart content. The theme's barGutter is the first child and the
 * padded content is the second, the order BarLabelsMeasurePolicy relies on.
 */
package app.barchart

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity

object BarChartSection {
  val DefaultGutter = BarGutter()

  @Composable
  fun ChartScope.Render(content: @Composable () -> Unit) {
    val theme = TableThemes.currentStyle(this)
    val style = TableThemes.resolveDefaults(theme)
    val yAxis = style.barGutter!!
    // Without an explicit padding, half the theme spacing is used, so spacing that converts to
    // 12.dp gives 6.dp above and below the content.
    val verticalPaddingDp = yAxis.verticalContentPadding ?: run {
      val density = LocalDensity.current
      val spacing = TableThemes.resolveDefaults(TableThemes.currentStyle(this)).spacing!!
      with(density) { spacing.toDp() } / 2
    }
    val measurePolicy = remember { BarLabelsMeasurePolicy }

    Layout(
      content = {
        with(yAxis) { Draw() }
        ContentBlock(
          modifier = Modifier.padding(
            top = verticalPaddingDp,
            bottom = verticalPaddingDp
          ),
          content = content
        )
      },
      modifier = Modifier,
      measurePolicy = measurePolicy
    )
  }
}
