package markdown

import mdmodel.MarkdownNode

/**
 * One step of the rich-text walk: [node] on its first visit (open its format) or its exit visit
 * ([isExit]), which pops the format index [popIndex] that the first visit left open.
 */
data class NodeVisit(val node: MarkdownNode, val isExit: Boolean, val popIndex: Int?)
