package app.barchart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** Measures a table's cells, given row by row, and gives their column widths and row heights. */
interface TableMeasurePolicy {
    fun measure(columns: List<List<Measurable>>, constraints: Constraints): TableMeasureResult
}
