// Stand-in for androidx.glance.Applier (Glance, not served): applies a widget composition's changes to its node tree.
package androidx.glance

import androidx.compose.runtime.AbstractApplier

class Applier(root: EmittableWithChildren) : AbstractApplier<Emittable>(root) {
    override fun insertTopDown(index: Int, instance: Emittable) {
        (current as EmittableWithChildren).children.add(index, instance)
    }

    override fun insertBottomUp(index: Int, instance: Emittable) {
        // Nodes are inserted top-down.
    }

    override fun remove(index: Int, count: Int) {
        val children = (current as EmittableWithChildren).children
        repeat(count) { children.removeAt(index) }
    }

    override fun move(from: Int, to: Int, count: Int) {
        (current as EmittableWithChildren).children.move(from, to, count)
    }

    override fun onClear() {
        (root as EmittableWithChildren).children.clear()
    }
}
