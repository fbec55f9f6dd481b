package app.immutable

/** kotlinx.collections.immutable's ImmutableList, of any element, under this package's name. */
typealias ImmutableList = kotlinx.collections.immutable.ImmutableList<*>
