/*
 * Provides many unrelated sort orders through one Comparator type. The constructor's id picks the
 * branch, and `compare` casts both operands to that branch's element type and derives the result
 * from one field or method. Operands of the wrong type throw ClassCastException. The companion
 * keeps one shared instance for sorting Long values.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.O1
import entries.NamedEntry
import feed.FeedItem
import history.HistoryEntry
import listing.ListingEntry
import memory.MemoryKind
import memory.MemorySorting
import memory.MemoryUpdate
import offers.OfferItem
import ordering.OrderedItem
import plugins.HandlerSpec
import plugins.ProviderSpec
import ranking.RankedEntry
import ratings.Rating
import scoring.ScoredItem
import screens.SortableRow
import sections.Section
import tasks.ScheduledTask
import java.util.Comparator
import kotlin.Pair

/**
 * Comparator whose ordering is selected by [id]; several ids sort in descending order.
 */
class MultiComparator(val id: Int) : Comparator<Any?> {

    /**
     * A negative result puts `a` first. Branches 5, 15 and 21, and the fallback, pass `b` before
     * `a` to the comparison call, which reverses the order.
     */
    override fun compare(a: Any?, b: Any?): Int = when (id) {
        0 -> O1.G((a as SortableRow).sortKey, (b as SortableRow).sortKey)
        1 -> O1.G((a as SortableRow).sortKey, (b as SortableRow).sortKey)
        2 -> O1.G((a as ListingEntry).sortKey, (b as ListingEntry).sortKey)
        // Returns the raw difference, so only its sign matters. Positions 2 and 5 give -3, which
        // puts `a` first.
        3 -> (a as OrderedItem).position - (b as OrderedItem).position
        4 -> {
            val properties = ScoredItem.delegatedProperties
            // The value compared is read from `scores` through the entry at index 3 of
            // `delegatedProperties`, and converted to Float before comparing.
            val score: Float = ((a as ScoredItem).scores.read(properties[3]) as Number).toFloat()
            O1.G(
                score,
                ((b as ScoredItem).scores.read(properties[3]) as Number).toFloat(),
            )
        }
        5 -> O1.G((b as Rating).value, (a as Rating).value)
        6 -> O1.G((a as RankedEntry).rank, (b as RankedEntry).rank)
        7 -> (a as ScheduledTask).sequence - (b as ScheduledTask).sequence
        8 -> O1.G((a as Number).toInt(), (b as Number).toInt())
        9 -> (a as Section).index.compareTo((b as Section).index)
        10 -> O1.G((a as NamedEntry).title.lowercase(), (b as NamedEntry).title.lowercase())
        11 -> O1.G((a as MemoryUpdate).kind.ordinal, (b as MemoryUpdate).kind.ordinal)
        12 -> {
            val order = MemorySorting.kindOrder as Map<*, *>
            // A kind that is missing from `kindOrder`, or mapped to null, ranks as 3. For example,
            // if a kind maps to 1 and the other kind is absent, the mapped kind gets 1 versus 3.
            O1.G(
                order[(a as Pair<*, *>).first as MemoryKind] as Int? ?: 3,
                order[(b as Pair<*, *>).first as MemoryKind] as Int? ?: 3,
            )
        }
        // Only the second component of each Pair is compared; the first components play no part.
        13 -> O1.G((a as Pair<*, *>).second as Long?, (b as Pair<*, *>).second as Long?)
        // The casts are to non-null Long, so a null operand throws before `compareValues` is
        // reached. `LONG_COMPARATOR` uses this branch.
        14 -> compareValues(a as Long, b as Long)
        15 -> O1.G(
            (b as FeedItem).weight(),
            (a as FeedItem).weight(),
        )
        16 -> (a as androidx.recyclerview.widget.q).a - (b as androidx.recyclerview.widget.q).a
        17 -> {
            val first = a as androidx.recyclerview.widget.B_2
            val second = b as androidx.recyclerview.widget.B_2
            val view: RecyclerView? = first.d
            // Entries without a view go last, flagged ones first, then by b descending and c ascending.
            if ((view == null) != (second.d == null)) {
                if (view == null) 1 else -1
            } else if (first.a != second.a) {
                if (!first.a) 1 else -1
            } else {
                // For example, `first.b` = 2 and `second.b` = 5 give 3, which is positive, so
                // `first` sorts after `second`. Only when the b values are equal does `c` decide
                // the order.
                val velocityDelta = second.b - first.b
                if (velocityDelta != 0) velocityDelta else first.c - second.c
            }
        }
        // Shorter arrays come first. Lengths 4 and 10 give -6.
        18 -> (a as ByteArray).size - (b as ByteArray).size
        19 -> O1.G(
            (a as OfferItem).sortValue(),
            (b as OfferItem).sortValue(),
        )
        20 -> O1.G(
            (a as HistoryEntry).position,
            (b as HistoryEntry).position,
        )
        21 -> O1.G(
            (b as HandlerSpec).priority(),
            (a as HandlerSpec).priority(),
        )
        else -> O1.G(
            (b as ProviderSpec).priority(),
            (a as ProviderSpec).priority(),
        )
    }

    companion object {
        @JvmField
        val LONG_COMPARATOR = MultiComparator(14)
    }
}
