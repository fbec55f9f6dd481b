@file:Suppress("ClassName")

package x2

/** Receives a toggle's new checked value (minified name). */
fun interface a_2 {
    fun a(checked: Boolean)
}
