package richtext

import androidx.compose.runtime.Composable

/**
 * A table cell's content as its composable block. A plain `as` to a function type checks the
 * object's arity, and a composable lambda object, which takes every arity, reports the smallest;
 * this unchecked view skips that check.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asCellContent(cell: Any?): T = cell as T

/** Draws [cell], composable content with a rich-text receiver, in [scope]. */
@Composable
fun DrawCell(cell: Any?, scope: RichTextScope) {
    asCellContent<@Composable RichTextScope.() -> Unit>(cell).invoke(scope)
}
