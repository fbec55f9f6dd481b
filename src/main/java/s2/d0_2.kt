@file:Suppress("ClassName")

package s2

/** A request to open the media viewer (its minified name) on [items], at [index] (-1 when none is picked). */
data class d0_2(val index: Int, val items: List<M1.j>)
