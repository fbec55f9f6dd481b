package iterables

object IterableLookup {
    /** The first element, or null when there is none. */
    @JvmStatic
    fun <T> pick(items: Iterable<T>): T? = items.firstOrNull()
}
