/*
 * Scrolls the grid in sectionsFlow to a section's header. It first looks for the header among the
 * grid items returned by sectionsFlow.g(), and otherwise derives the index from the groups loaded
 * in sectionIndex. Both paths run V3.A_2 through sectionsFlow.a at MutatePriority.Default.
 */
package app.feed.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import app.feed.FeedGroup
import app.data.result.DataResult
import V3.a
import V3.b
import V3.g
import V3.j_2
import V3.m

public class ScrollToHeaderCoroutine(
    @JvmField public val section: FeedGroup,
    @JvmField public val sectionsFlow: LazyGridState,
    @JvmField public val sectionIndex: DataResult<*>,
    @JvmField public val itemOffset: Int,
    @JvmField public val gridState: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetHeaderKey = "header_" + this.section.id
        var target: LazyGridItemInfo? = null

        // Prefer the header item if it is currently laid out
        for (item in this.sectionsFlow.g().m as Iterable<*>) {
            val entry = item as LazyGridItemInfo
            // This checks for the "header_" plus id key and the "prompt" content type that
            // GridContentBuilder gives sticky headers.
            if (entry.b == targetHeaderKey && entry.j_2 == "prompt") {
                target = entry
                break
            }
        }

        if (target != null) {
            // A header found this way is scrolled to with offset 0, and itemOffset is ignored.
            val action = V3.A_2(this.sectionsFlow, target.a, 0, null)
            this.sectionsFlow.a(MutatePriority.Default, action)
            return
        }

        val flattened = this.sectionIndex.getOrNull() as List<FeedGroup>?
        if (flattened == null) return

        // Otherwise count the headers and items of the sections before it
        var prior = 0
        var idx = 0
        while (idx < flattened.size) {
            val group = flattened[idx]
            if (group.id == this.section.id) {
                // For example, a first group with a header and 3 items and a second with no header
                // and 2 items give prior 6 before the third group, so the target is 6 plus
                // gridState; if the section is not found, nothing scrolls.
                val targetIndex = prior + this.gridState
                val action = V3.A_2(this.sectionsFlow, targetIndex, this.itemOffset, null)
                this.sectionsFlow.a(MutatePriority.Default, action)
                return
            }

            if (group.header != null) {
                prior++
            }
            prior += group.items.size
            idx++
        }
    }
}
