/*
 * Places measured cells with spacing around each one and records the gap midpoints as grid line
 * positions. It then subcomposes a canvas the size of the table that draws the lines over the
 * cells. Row offsets get one y per row plus a closing one, and column offsets come from row 0
 * only.
 */
package app.barchart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Places a measured table's cells row by row with [spacing] px around each, then lays the grid
 * drawing ([drawDividers], given a [TableGrid]) over the whole table.
 */
class TablePlacement(
    private val spacing: Float,
    private val measured: TableMeasureResult,
    private val scope: SubcomposeMeasureScope,
    private val width: Int,
    private val height: Int,
    private val hasHeader: Boolean,
    private val drawDividers: (Any?) -> Unit?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        val rowOffsets = mutableListOf<Float>()
        val columnOffsets = mutableListOf<Float>()
        // Starting at spacing leaves a gap before the first cell, and each line sits half a gap
        // back, so with spacing 8 the top line is at y 4.
        var y = spacing
        measured.placeables.forEachIndexed { rowIndex, cells ->
            rowOffsets += y - spacing / 2f
            var x = spacing
            cells.forEachIndexed { columnIndex, cell ->
                if (rowIndex == 0) columnOffsets += x - spacing / 2f
                with(placement) { cell.place(x.roundToInt(), y.roundToInt()) }
                x += measured.columnWidths[columnIndex] + spacing
            }
            // After row 0's last cell, one more offset closes the right edge: two columns of 100
            // with spacing 8 give 4, 112 and 220.
            if (rowIndex == 0) columnOffsets += x - spacing / 2f
            y += measured.rowHeights[rowIndex] + spacing
        }
        rowOffsets += y - spacing / 2f
        val grid = scope.subcompose("grid") {
            val size = with(scope) { Modifier.size(width.toDp(), height.toDp()) }
            Canvas(size) { drawDividers(TableGrid(this, rowOffsets, columnOffsets, hasHeader)) }
        }
        grid.forEach { with(placement) { it.measure(Constraints.fixed(width, height)).place(0, 0) } }
    }
}
