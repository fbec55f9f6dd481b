// Stand-in for androidx.glance.EmittableWithChildren (Glance, not served): a node that holds child nodes in order.
package androidx.glance

abstract class EmittableWithChildren : Emittable() {
    val children: MutableList<Emittable> = mutableListOf()
}
