/*
 * Checks the sorting comparator in the three modes its second argument selects in these tests.
 * Kind 0 applies the selectors in order. Kind 1, with no function, ranks config stores by their
 * type. Kind 7 delegates to the given comparison function.
 */
package util.comparators

import android.media.MediaCodec
import comparison.ComparisonFunction
import config.ConfigSpec
import config.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Test
import tasks.BoxState

class SortingComparatorTest {
    private data class Row(val group: Int, val name: String)

    @Test
    fun selectorsDecideInOrderAndTieOnlyWhenAllTie() {
        val byGroupThenName = SortingComparator(arrayOf<(Any?) -> Any?>({ (it as Row).group }, { (it as Row).name }), 0)
        val rows = listOf(Row(2, "a"), Row(1, "b"), Row(1, "a"))
        /**
         * Groups decide first (1 before 2), and within group 1 the names decide ("a" before "b").
         */
        assertEquals(listOf(Row(1, "a"), Row(1, "b"), Row(2, "a")), rows.sortedWith(byGroupThenName))
        assertEquals(0, byGroupThenName.compare(Row(1, "a"), Row(1, "a")))
        /**
         * With no selectors every pair ties, and compare returns 0.
         */
        assertEquals(0, SortingComparator(emptyArray<(Any?) -> Any?>(), 0).compare(Row(1, "a"), Row(2, "b")))
    }

    @Test
    fun typeRankPutsBoxStateFirstAndMediaCodecLast() {
        val codec = ConfigStore(ConfigSpec(MediaCodec::class.java))
        val other = ConfigStore(ConfigSpec(String::class.java))
        val box = ConfigStore(ConfigSpec(BoxState::class.java))
        val sorted = listOf(codec, other, box).sortedWith(SortingComparator(null, 1))
        assertEquals(listOf(box, other, codec), sorted)
        // The codec store sorts after the box store, and compare reports the positive value 2 for
        // that order.
        assertEquals(2, SortingComparator(null, 1).compare(codec, box))
    }

    @Test
    fun otherKindsUseTheGivenFunction() {
        val descending = object : ComparisonFunction {
            // Subtracting a from b reverses the natural order, so the list sorts descending.
            override fun invoke(a: Any?, b: Any?): Any? = (b as Int) - (a as Int)
        }
        assertEquals(listOf(3, 2, 1), listOf(1, 3, 2).sortedWith(SortingComparator(descending, 7)))
    }
}
