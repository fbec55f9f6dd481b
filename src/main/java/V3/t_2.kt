// Compose foundation's LazyGridItemInfo: its members under their minified names.
package V3

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** a, the item's index. */
val LazyGridItemInfo.a: Int
    get() = index

/** b, the item's key. */
val LazyGridItemInfo.b: Any
    get() = key

/** j_2, the item's content type. */
val LazyGridItemInfo.j_2: Any?
    get() = contentType
