package app.barchart

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * What a table's divider drawing receives: where to draw, the y of each horizontal line and the x
 * of each vertical line (midway in the spacing around the cells), and whether row 0 is a header.
 */
class TableGrid(
    val drawScope: DrawScope,
    val rowOffsets: List<Float>,
    val columnOffsets: List<Float>,
    val hasHeader: Boolean,
)
