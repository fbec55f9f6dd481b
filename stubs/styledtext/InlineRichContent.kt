// Stands in for compose-richtext's InlineContent: a composable drawn in a placeholder inside text.
package styledtext

import androidx.compose.ui.unit.Density

/**
 * [initialSize] gives the placeholder's size in pixels (an IntSize) for a density; [content] is a
 * composable `Density.(alternateText: String) -> Unit`. [defaults] is the compiled default-argument mask.
 */
class InlineRichContent(val initialSize: Function1<Density, Any?>?, val content: Any?, val defaults: Int = 0)
