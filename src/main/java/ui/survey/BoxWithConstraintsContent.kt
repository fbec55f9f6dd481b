/*
 * Builds the inline-content map for the image entities in a list of items and renders
 * AnnotatedTextWithStyles with that map and the other stored settings. It must be invoked inside a
 * BoxWithConstraints, because image sizes come from the scope's constraints.
 */
package ui.survey

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import text.RichTextImageEntity
import y5.i_2

class BoxWithConstraintsContent(
    private val items: List<*>,
    private val leadingSlot: i_2,
    private val trailingSlot: i_2,
    private val style: TextStyle,
    private val padding: Long,
    private val enabled: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onClick: (Any?) -> Any?,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val density = LocalDensity.current

        // Inline images span the available width; their height follows the aspect ratio
        val inlineContent = items.filterIsInstance<RichTextImageEntity>().associate { item ->
            val content = item.media
            // Each image placeholder gets the full maxWidth, converted to sp through the current
            // density.
            val width = with(density) { constraints.maxWidth.toSp() }
            // The image URL is both the map key and the inline content id, and a null URL throws
            // here.
            val id = content.url()!!
            val aspectRatio = content.size().aspectRatio()
            // The height is width divided by aspect ratio. For example, 300sp at ratio 1.5 gives a
            // 200sp-high placeholder.
            val placeholder = Placeholder(width, width / aspectRatio, PlaceholderVerticalAlign.Top)
            // associate keeps the last entry when two images share a URL.
            id to InlineTextContent(placeholder) { RichTextImage(content) }
        }

        AnnotatedTextWithStyles(
            leadingSlot,
            trailingSlot,
            style,
            padding,
            enabled,
            maxLines,
            minLines,
            inlineContent,
            onClick
        )
    }
}
