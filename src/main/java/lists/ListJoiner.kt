package lists

/** Copies of collections. */
object ListJoiner {
    /** A new list of [items] in iteration order. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
