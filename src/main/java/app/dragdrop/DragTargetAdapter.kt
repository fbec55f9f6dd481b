/*
 * Binds traversal to one DragDropListener by returning its rootNode; it equals only itself and
 * hashes by that root.
 */
package app.dragdrop

import n5.d0_2

internal class DragTargetAdapter(val owner: DragDropListener) :
    d0_2<DragTargetNode>() {
    override fun c(): DragTargetNode {
        return owner.rootNode
    }

    override fun e(node: DragTargetNode) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return owner.rootNode.hashCode()
    }
}
