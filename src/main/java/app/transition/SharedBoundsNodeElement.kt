/*
 * Creates a SharedBoundsNode for a participant entry and, on update, moves an existing node from
 * its old entry to a new one.
 */
package app.transition

import modifier.Node
import node.NodeElement

internal data class SharedBoundsNodeElement(
    private val sharedElementState: ParticipantEntry
) : NodeElement() {
    override fun create(): Node {
        return SharedBoundsNode(sharedElementState)
    }

    override fun update(node: Node) {
        val boundsNode = node as SharedBoundsNode
        val previous = boundsNode.participant
        // When the entries are equal nothing changes. Otherwise the old entry's state is cleared
        // first, the new entry takes the node's current transitioning flag, and an ongoing
        // transition restarts the animation.
        if (sharedElementState != previous) {
            previous.state.value = false
            boundsNode.participant = sharedElementState
            val isTransitioning = boundsNode.isTransitioning
            sharedElementState.state.value = isTransitioning
            if (boundsNode.isTransitioning) {
                boundsNode.restartAnimation()
            }
        }
    }
}
