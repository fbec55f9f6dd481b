/*
 * Compares the number of loaded sections with the count stored in pageCounter and stores the new
 * count. When the count grew from a non-zero value, it launches ScrollToHeaderCoroutine on scope
 * to reach the last section.
 */
package app.feed.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.feed.FeedGroup
import app.data.result.DataResult
import util.ListUtils
import z4.f
import z4.g

public class PagingCheckCoroutine(
    @JvmField public val sectionsFlow: DataResult<*>,
    @JvmField public val scope: CoroutineScope,
    @JvmField public val pageCounter: MutableIntState,
    @JvmField public val sectionIndex: LazyGridState,
    @JvmField public val gridState: Int,
    @JvmField public val indexOffset: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null result returns before pageCounter is touched, so the stored count stays
        // unchanged.
        val sections = this.sectionsFlow.getOrNull() as List<*>?
        if (sections == null) return

        val counterHolder = this.pageCounter
        val prev = counterHolder.f()
        val size = sections.size
        counterHolder.g(size)
        // New sections were appended: scroll to the last one
        if (size > prev && prev != 0) {
            // For example, prev 3 and size 5 scroll to the section at index 4; prev 0 on the first
            // load, or an unchanged or smaller size, does not scroll.
            val last = sections[ListUtils.lastIndex(sections)] as FeedGroup
            // This gridState becomes the coroutine's itemOffset and indexOffset becomes its
            // gridState.
            val coroutine = ScrollToHeaderCoroutine(last, this.sectionIndex, this.sectionsFlow, this.gridState, this.indexOffset)
            this.scope.launch(block = coroutine)
        }
    }
}
