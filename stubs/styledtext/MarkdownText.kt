// Stands in for compose-richtext's markdown Text: draws a RichTextString with its inline content.
package styledtext

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

@Composable
fun MarkdownText(
    richTextString: RichTextString,
    modifier: Modifier = Modifier,
    isLastNode: Boolean = false,
    richTextRenderOptions: RichTextRenderOptions = RichTextRenderOptions(),
    markdownAnimationState: MarkdownAnimationState = MarkdownAnimationState(),
) {
    // isLastNode, the render options and the animation state are ignored here, so text shows at
    // once, unlike the library, which fades streamed text in.
    val density = LocalDensity.current
    val inline = richTextString.inlineContents.mapValues { (_, item) ->
        val size = item.initialSize?.invoke(density) as? IntSize ?: IntSize.Zero
        val placeholder = with(density) {
            Placeholder(size.width.toSp(), size.height.toSp(), PlaceholderVerticalAlign.AboveBaseline)
        }
        InlineTextContent(placeholder) { alternateText ->
            uncheckedContent<@Composable Density.(String) -> Unit>(item.content).invoke(density, alternateText)
        }
    }
    Text(richTextString.text, modifier, inlineContent = inline)
}

/** A composable lambda object answers every arity, so its type is taken without the arity check. */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedContent(content: Any?): T = content as T
