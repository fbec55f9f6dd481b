package app.barchart

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import richtext.RichTextScope

/**
 * A body cell: [cell] (composable content with a rich-text receiver) inside a box with
 * [modifier]. [kind] is the cell's role, 1 for body cells.
 */
class CellContent(val modifier: Modifier, val cell: Any?, val kind: Int) : CellDrawable {
    @Composable
    override fun Draw() {
        Box(modifier) {
            richtext.DrawCell(cell, RichTextScope.Default)
        }
    }
}
