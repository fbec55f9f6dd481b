package app.util2

/** This list with its first element matching [predicate] replaced by [replacement]; unchanged when none matches. */
fun <T> List<T>.replaceFirstMatching(predicate: (T) -> Boolean, replacement: T): List<T> {
    val index = indexOfFirst(predicate)
    if (index < 0) return this
    return toMutableList().also { it[index] = replacement }
}
