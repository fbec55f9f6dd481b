package app.sharedlambdas

import app.cards.MemoryUpdate

/**
 * Orderings shared by the chat's lists, chosen by [variant]: 11 orders an answer's memory updates
 * additions first, then edits, then deletions.
 */
class SortComparators(private val variant: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (variant) {
        11 -> (a as MemoryUpdate).operation.compareTo((b as MemoryUpdate).operation)
        else -> 0
    }
}
