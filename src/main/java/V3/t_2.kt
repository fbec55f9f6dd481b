// Compose foundation's lazy grid item info under its minified names: t_2 is LazyGridItemInfo.
package V3

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

typealias t_2 = LazyGridItemInfo

/** a, the item's index. */
val LazyGridItemInfo.a: Int
    get() = index

/** b, the item's key. */
val LazyGridItemInfo.b: Any
    get() = key

/** j_2, the item's content type. */
val LazyGridItemInfo.j_2: Any?
    get() = contentType
