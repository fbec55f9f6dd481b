/*
 * Checks the orderings that several integer-selected MultiComparator cases and LONG_COMPARATOR
 * give, by sorting small lists and comparing the result. Ratings sort by value, highest first, and
 * named entries compare by title without regard to case. Memory operations sort ADD, EDIT, DELETE,
 * and prefetch tasks follow the order given in the last test's name.
 */
package app.dispatch

import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.RecyclerView
import entries.NamedEntry
import memory.MemoryKind
import org.junit.Assert.assertEquals
import org.junit.Test
import ratings.Rating

class MultiComparatorTest {
    private data class Rated(override val value: Float) : Rating
    private data class Named(override val title: String) : NamedEntry

    @Test
    fun ratingsSortHighestFirstAndTitlesIgnoreCase() {
        assertEquals(listOf(5f, 3f, 1f), listOf(Rated(1f), Rated(5f), Rated(3f)).sortedWith(MultiComparator(5)).map { it.value })
        // Titles that differ only in case compare as equal, so the stable sortedWith keeps such
        // entries in input order.
        assertEquals(0, MultiComparator(10).compare(Named("Alpha"), Named("alpha")))
        assertEquals(listOf("apple", "Banana"), listOf(Named("Banana"), Named("apple")).sortedWith(MultiComparator(10)).map { it.title })
    }

    @Test
    fun memoryKindsFollowTheKindOrder() {
        val pairs = listOf(
            MemoryKind.MEMORY_V2_OPERATION_TYPE_DELETE to "d",
            MemoryKind.MEMORY_V2_OPERATION_TYPE_EDIT to "e",
            MemoryKind.MEMORY_V2_OPERATION_TYPE_ADD to "a",
        )
        // The input runs DELETE, EDIT, ADD, so a result of a, e, d shows that the comparator
        // reordered the pairs rather than kept them.
        assertEquals(listOf("a", "e", "d"), pairs.sortedWith(MultiComparator(12)).map { it.second })
        assertEquals(listOf(1L, 2L, 3L), listOf(3L, 1L, 2L).sortedWith(MultiComparator.LONG_COMPARATOR))
    }

    @Test
    fun prefetchTasksPutViewlessLastImmediateFirstThenFasterThenNearer() {
        val view = RecyclerView()
        val viewless = B_2(a = true, b = 100, c = 0, d = null)
        val slow = B_2(a = false, b = 1, c = 0, d = view)
        val fastFar = B_2(a = false, b = 9, c = 50, d = view)
        val fastNear = B_2(a = false, b = 9, c = 5, d = view)
        val immediate = B_2(a = true, b = 0, c = 99, d = view)
        // The input puts viewless first and immediate last, so the expected result swaps both
        // ends; fastNear and fastFar differ only in their third value, 5 against 50.
        val sorted = listOf(viewless, slow, fastFar, fastNear, immediate).sortedWith(MultiComparator(17))
        assertEquals(listOf(immediate, fastNear, fastFar, slow, viewless), sorted)
    }
}
