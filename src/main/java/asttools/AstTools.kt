package asttools

import mdmodel.MarkdownNode

/** The node's children, first to last when [fromStart], else last to first. */
fun childNodes(node: MarkdownNode, fromStart: Boolean): List<MarkdownNode> =
    if (fromStart) generateSequence(node.links.firstChild) { it.links.next }.toList()
    else generateSequence(node.links.lastChild) { it.links.previous }.toList()

/** The node's children, in order, that [predicate] accepts. */
fun filterChildren(node: MarkdownNode, predicate: (MarkdownNode) -> Boolean): List<MarkdownNode> =
    childNodes(node, true).filter(predicate)
