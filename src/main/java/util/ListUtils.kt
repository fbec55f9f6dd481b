// Kotlin's collection functions under the name the paging code calls them by.
package util

object ListUtils {
    /** The index of the last item; -1 for an empty list. */
    @JvmStatic
    fun lastIndex(items: List<*>): Int = items.lastIndex
}
