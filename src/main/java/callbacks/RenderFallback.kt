package callbacks

import markdown.renderNodeContent
import mdmodel.MarkdownNode
import styledtext.RichTextRenderOptions
import styledtext.RichTextStringBuilder

/**
 * Handed to a custom node renderer: invoking it writes [node] the default way into [builder] and
 * answers the format index left open, as renderNodeContent does. [variant] is 4 for the rich-text walk.
 */
class RenderFallback(
    val node: MarkdownNode,
    val builder: RichTextStringBuilder,
    val options: RichTextRenderOptions,
    val variant: Int,
) : Function0<Int?> {
    override fun invoke(): Int? = renderNodeContent(builder, options, node)
}
