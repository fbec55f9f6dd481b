package app.barchart

import androidx.compose.ui.unit.TextUnit

/** Style of rich-text blocks: spacing between blocks, the quote gutter and tables. */
data class ChartStyle(
    val spacing: TextUnit? = null,
    val barGutter: BarGutter? = null,
    val tableStyle: TableStyle? = null,
)
