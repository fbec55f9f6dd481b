package app.ui.dispatch

/**
 * A cache keeping at most [maxSize] entries; when full, the entry used least recently is dropped.
 * Safe to use from several threads.
 */
class ChildPageLoading(private val maxSize: Int) {
    private val entries = object : LinkedHashMap<Any, Any>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: Any): Any? = entries[key]

    @Synchronized
    fun put(key: Any, value: Any): Any? = entries.put(key, value)
}
