@file:Suppress("ClassName")

package x

/** An entry that a lazy list lays out one by one (minified name; the tree gives no members). */
interface n_2
