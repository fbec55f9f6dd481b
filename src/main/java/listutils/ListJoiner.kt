package listutils

object ListJoiner {
    // The items in iteration order, as a list that can be indexed.
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
