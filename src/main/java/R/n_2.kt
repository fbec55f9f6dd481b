@file:Suppress("ClassName")

package R

/** The receiver a text callback is bound to (minified name; the tree gives no members). */
interface n_2
