/*
 * Renders a table-like chart from two builder lambdas. The optional header lambda fills a
 * ThumbsFeedback and the body lambda fills a SuggestionRepository, and their rows become lists of
 * cell content. The resolved theme's tableStyle supplies the padding, header text style, border
 * width and color, and the column arrangement. The arrangement picks the measure policy and
 * whether the table scrolls horizontally, and everything is handed to TableLayout.Render in one
 * call.
 */
package app.barchart

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.common.ScopedCellContent
import kotlin.math.max
import kotlin.math.roundToInt

object BarChart {
  val labelStyle = TextStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
  val gutterSpacing = 8.sp
  val defaultColor = androidx.compose.ui.graphics.Color.Unspecified
  val defaultBarStyle = BarStyle
  val defaultLineStyle = LineStyle

  @Composable
  fun ChartScope.Render(
    modifier: Modifier = Modifier,
    content: ((ThumbsFeedback) -> Unit)?,
    bodyRows: (SuggestionRepository) -> Unit
  ) {
    // The non-null assertions on tableStyle and its fields below throw if the resolved theme
    // leaves any of them null.
    val theme = TableThemes.currentStyle(this)
    val style = TableThemes.resolveDefaults(theme)
    val tableFeatures = style.tableStyle!!
    val cs = ColorResolver.contentColor(this)

    // Keyed on the lambda itself, so a lambda recreated on every recomposition rebuilds the header
    // each time; a null lambda gives no header row.
    val header = remember(content) {
      if (content != null) {
        val builder = ThumbsFeedback()
        content(builder)
        builder.row
      } else {
        null
      }
    }
    val rows = remember(bodyRows) {
      val builder = SuggestionRepository()
      bodyRows(builder)
      builder.rows.map { it.row }
    }
    // The widest of the header and the body rows decides the column count.
    val columnCount = remember(header, rows) {
      // Example: a 3-cell header with body rows of 2 and 4 cells gives 4, and no header with no
      // rows gives 0.
      max(
        header?.cells?.size ?: 0,
        rows.maxByOrNull { it.cells.size }?.cells?.size ?: 0
      )
    }
    // Returning here emits no layout at all for an empty chart.
    if (columnCount == 0) return

    val headerStyle = ColorResolver.textStyle(this).merge(tableFeatures.headerTextStyle)
    val density = LocalDensity.current
    val cellPadding = with(density) { tableFeatures.cellPadding!!.toDp() }
    val cellModifier = Modifier.clipToBounds().padding(cellPadding)
    // The header row, when present, is the first list, followed by one list per body row in order;
    // rows keep their own lengths and are not padded to columnCount.
    val cells = remember(header, rows, cellModifier, headerStyle) {
      buildList {
        if (header != null) {
          add(header.cells.map { cell -> ScopedCellContent(this@Render, headerStyle, cellModifier, cell, 2) })
        }
        for (row in rows) {
          add(row.cells.map { cell -> CellContent(cellModifier, cell, 1) })
        }
      }
    }

    val columnArrangement = tableFeatures.columnArrangement!!
    val paddingValue = tableFeatures.borderStrokeWidth!!
    val measureDensity = LocalDensity.current
    val measurePolicy = remember(columnArrangement, paddingValue, measureDensity) {
      // The weighted policy takes the border stroke width, while a FixedColumnWidth of 120.dp at
      // density 2 becomes 240 px.
      when (columnArrangement) {
        is BarStyle -> WeightedMeasurePolicy(paddingValue)
        is FixedColumnWidth -> FixedWidthMeasurePolicy(
          with(measureDensity) { columnArrangement.width.toPx() }.roundToInt()
        )
      }
    }
    val scrollModifier = if (columnArrangement is FixedColumnWidth) {
      Modifier.horizontalScroll(rememberScrollState())
    } else {
      Modifier
    }
    // An Unspecified border color falls back to the content color.
    val borderColor = tableFeatures.borderColor!!.takeOrElse { cs }
    val hasHeader = header != null
    val drawDividers = remember(borderColor, tableFeatures) {
      GridLinesFactory(borderColor, tableFeatures)
    }

    TableLayout.Render(
      columnCount,
      cells,
      hasHeader,
      drawDividers,
      paddingValue,
      measurePolicy,
      scrollModifier
    )
  }
}
