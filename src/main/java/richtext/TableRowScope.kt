package richtext

import app.barchart.TableRow

/**
 * Collects the cells of one table row, in the order they are added. Each cell is a composable
 * block drawn with a [RichTextScope] receiver.
 */
class TableRowScope {
    private val cells = mutableListOf<Any?>()

    /** The row built so far; it sees cells added later. */
    val row: TableRow = TableRow(cells)

    fun addCell(cell: Any?) {
        cells.add(cell)
    }
}
