/*
 * Holds the rich-text style in a composition local and fills each field it leaves unset with a
 * default, which readers such as ContentBlock rely on.
 */
package app.barchart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.sp

/** The rich-text style in effect and its defaults for whatever it leaves unset. */
object TableThemes {
    /**
     * With no provider, the style is a ChartStyle whose fields are all null, so it resolves to all
     * defaults.
     */
    val LocalChartStyle = compositionLocalOf { ChartStyle() }

    @Composable
    fun currentStyle(scope: ChartScope): ChartStyle = LocalChartStyle.current

    /** [style] with every unset field given its default, table fields included. */
    fun resolveDefaults(style: ChartStyle): ChartStyle {
        // A missing table style becomes TableStyle.Default before its fields are resolved one by
        // one; any field Default leaves null still falls back to the BarChart value.
        val table = style.tableStyle ?: TableStyle.Default
        return ChartStyle(
            spacing = style.spacing ?: 8.sp,
            barGutter = style.barGutter ?: BarChartSection.DefaultGutter,
            tableStyle = TableStyle(
                headerTextStyle = table.headerTextStyle ?: BarChart.labelStyle,
                cellPadding = table.cellPadding ?: BarChart.gutterSpacing,
                columnArrangement = table.columnArrangement ?: BarChart.defaultBarStyle,
                borderColor = table.borderColor ?: BarChart.defaultColor,
                borderStrokeWidth = table.borderStrokeWidth ?: 1f,
                headerBorderColor = table.headerBorderColor ?: BarChart.defaultColor,
                dividerStyle = table.dividerStyle ?: BarChart.defaultLineStyle,
            ),
        )
    }
}
