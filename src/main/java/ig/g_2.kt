@file:Suppress("ClassName")

package ig

/** The standard library's collection functions under their minified name (receiver last, as the callers pass it). */
object g_2 {
    /** i1: [receiver] followed by [elements], as `receiver + elements`. */
    @JvmStatic
    fun <T> i1(elements: Iterable<T>, receiver: Collection<T>): List<T> = receiver + elements
}
