// Kotlin's collection functions under the name the feed code calls them by.
package app.util

object ListJoiner {
    /** The first [n] items, in order. */
    @JvmStatic
    fun <T> take(items: Iterable<T>, n: Int): List<T> = items.take(n)
}
