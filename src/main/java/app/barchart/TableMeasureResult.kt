package app.barchart

import androidx.compose.ui.layout.Placeable

/** The measured cells row by row, with each column's width and each row's height in pixels. */
data class TableMeasureResult(
    val placeables: List<List<Placeable>>,
    val columnWidths: List<Int>,
    val rowHeights: List<Int>,
)
