package text

/** String prefix tests under the name their callers use. */
object StringPrefixUtils {
    /** Whether [value] starts with [prefix], ignoring case when [ignoreCase] is set. */
    @JvmStatic
    fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}
