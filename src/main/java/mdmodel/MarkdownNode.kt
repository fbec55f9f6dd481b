package mdmodel

import mdtypes.MarkdownType

/** One node of the app's markdown model: its kind and its links to the nodes around it. */
class MarkdownNode(val type: MarkdownType, val links: NodeLinks)

/** The tree links of a MarkdownNode. */
class NodeLinks {
    var parent: MarkdownNode? = null
    var firstChild: MarkdownNode? = null
    var lastChild: MarkdownNode? = null
    var previous: MarkdownNode? = null
    var next: MarkdownNode? = null
}
