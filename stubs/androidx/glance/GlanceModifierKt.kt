// Stand-in for androidx.glance's modifier lookup (Glance, not served): the last element of a type in a chain.
package androidx.glance

inline fun <reified T : GlanceModifier.Element> GlanceModifier.findModifier(): T? =
    foldIn<T?>(null) { found, element -> if (element is T) element else found }
