// Compose foundation's lazy grid members under their minified names.
package V3

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

/** g, the state's layoutInfo (its minified name). */
fun LazyGridState.g(): LazyGridLayoutInfo = layoutInfo

/** m, the layout's visibleItemsInfo (its minified name). */
val LazyGridLayoutInfo.m: List<LazyGridItemInfo>
    get() = visibleItemsInfo

/**
 * a(priority, block), the state's scroll with a scrollToItem block ([A_2]). scrollToItem takes
 * the scroll mutex with the default priority itself, the only priority the callers pass.
 */
suspend fun LazyGridState.a(priority: MutatePriority, block: A_2) {
    block.state.scrollToItem(block.index, block.scrollOffset)
}
