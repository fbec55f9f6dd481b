// Kotlin's collection functions under the name the card code calls them by.
package util

object ListJoiner {
    /** The distinct items, in first-seen order. */
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}
