/*
 * Stacks rich-text blocks in a Column with the style's block spacing, taken from the style in
 * effect once its defaults are filled in.
 */
package app.barchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import richtext.RichTextScope

/** Rich-text blocks stacked in a column with the style's block spacing between them. */
@Composable
fun ContentBlock(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val style = TableThemes.resolveDefaults(TableThemes.currentStyle(RichTextScope.Default))
    // resolveDefaults sets spacing to 8.sp when it is unset, so the !! holds; the current density
    // turns those sp into dp.
    val spacing = with(LocalDensity.current) { style.spacing!!.toDp() }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(spacing)) { content() }
}
