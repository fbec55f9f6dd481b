package U3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/** h, the list's layout info (its minified name). */
fun I_2.h(): LazyListLayoutInfo = layoutInfo

/** n, the viewport's size along the list's axis, in pixels (its minified name). */
val LazyListLayoutInfo.n: Int
    get() = if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
