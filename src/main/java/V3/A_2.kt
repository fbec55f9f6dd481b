// Compose foundation's lazy grid: the block of LazyGridState.scrollToItem (index, scroll offset)
// under its minified name; the last argument is the continuation of the decompiled form.
package V3

import androidx.compose.foundation.lazy.grid.LazyGridState

class A_2(
    val state: LazyGridState,
    val index: Int,
    val scrollOffset: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
)
