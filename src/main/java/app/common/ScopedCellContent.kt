package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.barchart.CellDrawable
import richtext.RichTextScope

/**
 * A cell drawn in [scope] with [textStyle] as the current text style, for example a table's
 * header cell. [kind] is the cell's role, 2 for header cells.
 */
class ScopedCellContent(
    val scope: RichTextScope,
    val textStyle: TextStyle,
    val modifier: Modifier,
    val cell: Any?,
    val kind: Int,
) : CellDrawable {
    @Composable
    override fun Draw() {
        CompositionLocalProvider(LocalTextStyle provides textStyle) {
            Box(modifier) {
                richtext.DrawCell(cell, scope)
            }
        }
    }
}
