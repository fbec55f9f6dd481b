// More of Compose foundation's lazy grid under its minified names, mapped by their uses:
// r a layout info's orientation, u an item's packed size, a a span's packed value, and
// I_2.a(index) remembering a grid state.
@file:Suppress("ClassName")

package V3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable

/** r, the layout's orientation. */
val LazyGridLayoutInfo.r: Orientation get() = orientation

/** u, the item's size packed as an IntSize (width high, height low). */
val LazyGridItemInfo.u: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

/** a, the span's packed value (the lines it takes). */
val GridItemSpan.a: Long get() = currentLineSpan.toLong()

object I_2 {
    /** a(index): a grid state remembered across compositions, first showing item [index]. */
    @Composable
    fun a(initialIndex: Int): LazyGridState = rememberLazyGridState(initialIndex)
}
