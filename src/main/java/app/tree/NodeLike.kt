package app.tree

/** A node of a view tree that a [NodeWrapper] can stand for. */
interface NodeLike {
    val children: List<NodeLike>
}
