// One of Compose foundation's merged classes under its minified name: the snapping fling of a
// lazy list.
@file:Suppress("ClassName")

package k3

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import runtime.callComposable

object d_2 {
    /** rememberSnapFlingBehavior(state): a fling that comes to rest with an item snapped in place. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b0(state: LazyListState, composer: Composer, changed: Int): FlingBehavior =
        callComposable(composer) { rememberSnapFlingBehavior(state) }
}
