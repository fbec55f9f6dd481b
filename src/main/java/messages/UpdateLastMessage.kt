package messages

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * The list with its last message replaced by [transform] of it; an empty list is given back as it
 * is (there is no message to update yet).
 */
fun <T> ImmutableList<T>.updateLastMessage(transform: (T) -> T): ImmutableList<T> =
    if (isEmpty()) this else toPersistentList().set(lastIndex, transform(last()))
