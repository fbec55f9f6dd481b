package testing

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode

/** Every semantics node the scene draws, unmerged, parents before their children. */
fun ImageComposeScene.nodes(): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        all += node
        node.children.forEach(::walk)
    }
    semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
    return all
}
