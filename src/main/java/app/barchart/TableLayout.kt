package app.barchart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

/** Lays out a table's rows of cells with [measurePolicy], [spacing] px apart, and draws its grid. */
object TableLayout {
    @Composable
    fun Render(
        columnCount: Int,
        rows: List<List<Any?>>,
        hasHeader: Boolean,
        drawDividers: (Any?) -> Unit?,
        spacing: Float,
        measurePolicy: TableMeasurePolicy,
        modifier: Modifier,
    ) {
        val block = remember(columnCount, rows, hasHeader, drawDividers, spacing, measurePolicy) {
            BarChartLayoutBlock(columnCount, measurePolicy, spacing, rows, hasHeader, drawDividers)
        }
        SubcomposeLayout(modifier, block)
    }
}
