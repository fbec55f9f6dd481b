// Compose UI's ModifierNodeElement under its minified name: c() creates the node, e(node)
// updates a reused one.
@file:Suppress("ClassName")

package n5

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

abstract class d0_2<N : Modifier.Node> : ModifierNodeElement<N>() {
    abstract fun c(): N

    abstract fun e(node: N)

    final override fun create(): N = c()

    final override fun update(node: N) = e(node)
}
