package tree

import asttools.childNodes
import mdmodel.MarkdownNode

/** Walks the markdown model's tree. */
object NodeSequences {
    /** The node's children, first to last, or last to first when [reversed]. */
    @JvmStatic
    fun children(node: MarkdownNode, reversed: Boolean): List<MarkdownNode> = childNodes(node, !reversed)
}
