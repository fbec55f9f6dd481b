/*
 * Lets code that holds a composer and a defaults mask call Compose UI. M reads a string through
 * the composer's current LocalResources, and h builds a LazyRow, filling in each argument that the
 * mask marks as missing. Both bodies run inside runtime.callComposable with the passed composer,
 * so they belong in a composition pass. The row's content lambda is passed on unchanged.
 */
package B9

import android.content.res.Resources
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.callComposable
import androidx.compose.ui.platform.LocalResources

/**
 * Android Compose's resource readers and the lazy row, as the minified code calls them with the
 * composer passed.
 */
object i_2 {
    /** stringResource(id). */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun M(composer: Composer, id: Int): String =
        composer.consume(LocalResources).getString(id)

    /**
     * LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement,
     * verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content): bit i of
     * [defaults] set means argument i was not given and takes LazyRow's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        // This is true when argument bit was supplied, meaning its bit in defaults is clear. Infix
        // and binds tighter than ==, so this reads (defaults and mask) == 0. With defaults = 0x81,
        // given(0) and given(7) are false and every other bit counts as given.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // A given but null object falls back to the default. The exception is overscrollEffect,
        // where a given null is passed on and the row gets no overscroll. A missing
        // horizontalArrangement follows the effective reverseLayout: with defaults = 0x10 and
        // reverseLayout = true it becomes Arrangement.End, otherwise Start. A missing
        // userScrollEnabled counts as true.
        LazyRow(
            modifier = if (given(0) && modifier != null) modifier else Modifier,
            state = if (given(1) && state != null) state else rememberLazyListState(),
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            reverseLayout = given(3) && reverseLayout,
            horizontalArrangement =
                if (given(4) && horizontalArrangement != null) horizontalArrangement
                else if (given(3) && reverseLayout) Arrangement.End else Arrangement.Start,
            verticalAlignment = if (given(5) && verticalAlignment != null) verticalAlignment else Alignment.Top,
            flingBehavior = if (given(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = !given(7) || userScrollEnabled,
            overscrollEffect = if (given(8)) overscrollEffect else rememberOverscrollEffect(),
            content = content,
        )
    }
}
