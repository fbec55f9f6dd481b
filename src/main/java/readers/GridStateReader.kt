package readers

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Reads the index of the grid's first visible item, for a snapshot flow of the scroll position. */
class GridStateReader(
    @JvmField val state: LazyGridState,
    @JvmField val variant: Int
) : () -> Int {
    override fun invoke(): Int = state.firstVisibleItemIndex
}
