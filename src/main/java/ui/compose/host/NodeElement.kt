package ui.compose.host

import ui.compose.node.ModifierElement

class NodeElement(@JvmField val host: ComposeHostView) : ModifierElement<HostNode>() {
    override fun create(): HostNode = HostNode(host)

    // The node only holds the host view, so there is nothing to refresh
    override fun update(node: HostNode) {}

    /**
     * Equality is by identity. Two elements for the same host still count as different, even
     * though their hashes match.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = host.hashCode()
}
