package app.barchart

/**
 * A single row of a table, holding its cells.
 */
data class TableRow(
    val cells: List<Any?>
)
