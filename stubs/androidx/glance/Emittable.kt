// Stand-in for androidx.glance.Emittable (Glance, not served): one node of the tree a widget's composition emits.
package androidx.glance

abstract class Emittable {
    abstract var modifier: GlanceModifier
}
