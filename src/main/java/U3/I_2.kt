package U3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/** h, the list's layout info (its minified name). */
fun LazyListState.h(): LazyListLayoutInfo = layoutInfo

/** n, the viewport's size along the list's axis, in pixels (its minified name). */
val LazyListLayoutInfo.n: Int
    get() = if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
