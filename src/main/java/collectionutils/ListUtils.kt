package collectionutils

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object ListUtils {
    /** The items as an immutable list, in their order. */
    fun <T> toPostList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()
}
