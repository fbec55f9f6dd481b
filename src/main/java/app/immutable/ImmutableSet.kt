package app.immutable

/** kotlinx.collections.immutable's ImmutableSet, of any element, under this package's name. */
typealias ImmutableSet = kotlinx.collections.immutable.ImmutableSet<*>
