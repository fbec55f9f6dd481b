package util

/** Copies of a set with one item added or taken out (the set itself is left as it is). */
object MapUtils {
    @JvmStatic
    fun <T> withItem(set: Set<T>, item: T): Set<T> = set + item

    @JvmStatic
    fun <T> withoutItem(set: Set<T>, item: T): Set<T> = set - item
}
