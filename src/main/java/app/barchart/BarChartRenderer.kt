package app.barchart

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The content that emits a table's cells row by row, [columnCount] to a row: a row with fewer
 * cells is filled with empty boxes so that every row has one child per column.
 */
fun BarChartRenderer(columnCount: Int, rows: List<Any?>?): @Composable () -> Unit = {
    rows.orEmpty().forEach { row ->
        val cells = (row as List<*>)
        for (column in 0 until columnCount) {
            val cell = cells.getOrNull(column)
            if (cell is CellDrawable) cell.Draw() else Box(Modifier)
        }
    }
}
