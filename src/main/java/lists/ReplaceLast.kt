package lists

import kotlinx.collections.immutable.ImmutableList
import messages.updateLastMessage

/** The list with its last element replaced by [transform] of it; an empty list stays as it is. */
fun <T> ImmutableList<T>.replaceLast(transform: (T) -> T): ImmutableList<T> = updateLastMessage(transform)
