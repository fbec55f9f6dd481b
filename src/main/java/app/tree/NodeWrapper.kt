package app.tree

/**
 * A view-tree node as the chat's accessibility code reads it: the node and its descendants.
 * [available] turns false once wrapping a node failed, and no node is wrapped after that.
 */
class NodeWrapper(val node: NodeLike) {
    /** The node's descendants, depth first. */
    val descendants: List<NodeLike> = node.children.flatMap { listOf(it) + NodeWrapper(it).descendants }

    companion object {
        @JvmStatic
        var available: Boolean = true
    }
}
