// Stand-in for androidx.glance.CombinedGlanceModifier (Glance, not served): two modifiers applied outer first.
package androidx.glance

/**
 * Unlike Glance's class, this stub has no foldOut, so elements cannot be folded from inner to
 * outer.
 */
class CombinedGlanceModifier(
    private val outer: GlanceModifier,
    private val inner: GlanceModifier,
) : GlanceModifier {
    override fun <R> foldIn(initial: R, operation: (R, GlanceModifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun any(predicate: (GlanceModifier.Element) -> Boolean): Boolean =
        outer.any(predicate) || inner.any(predicate)

    override fun all(predicate: (GlanceModifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)
}
