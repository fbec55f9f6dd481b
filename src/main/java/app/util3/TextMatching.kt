package app.util3

// Moved out of MiscUtilsKt.kt (a merged file of unrelated helpers) so that it builds on its own.

/**
 * Returns prefix.length on a case-insensitive prefix match, otherwise 0. An empty prefix also
 * gives 0.
 */
fun matchedLengthIgnoreCase(text: String, prefix: String): Int {
    return if (text.startsWith(prefix, ignoreCase = true)) {
        prefix.length
    } else {
        0
    }
}
