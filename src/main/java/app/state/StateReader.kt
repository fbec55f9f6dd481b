package app.state

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Reads whether the grid shows its last item, so that a snapshot flow of it tells when the user
 * has scrolled to the end (and the next page is due). An empty grid has no end to reach.
 */
class StateReader(
    @JvmField val state: LazyGridState,
    @JvmField val variant: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        val info = state.layoutInfo
        val last = info.visibleItemsInfo.lastOrNull() ?: return false
        return last.index >= info.totalItemsCount - 1
    }
}
