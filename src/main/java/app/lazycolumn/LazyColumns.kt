/*
 * Bridges callers that hold a composer and nullable arguments to Compose's LazyColumn, string
 * resources and padding sums. Each method runs its composable work through callComposable with the
 * given composer. Null arguments are replaced by LazyColumn's own defaults before the call.
 */
package app.lazycolumn

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import runtime.callComposable

/** Compose foundation's LazyColumn and the helpers its decompiled callers use, with an explicit composer. */
object LazyColumns {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun LazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        @Suppress("UNUSED_PARAMETER") overscrollEffect: Any?,
        content: (Any?) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        // The cast checks only that content is a one-argument function; the list scope is later
        // passed as that argument, so the items it adds land in this column.
        val block = content as LazyListScope.() -> Unit
        callComposable(composer) {
            // The state is created inside the composition, so a null state is remembered at this
            // call site and the scroll position survives recomposition.
            val listState = state ?: rememberLazyListState()
            // This mirrors LazyColumn's default, where a reversed list stacks from the bottom:
            // reverseLayout true with no arrangement gives Arrangement.Bottom.
            val arrangement = verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top
            if (flingBehavior != null) {
                LazyColumn(
                    modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), reverseLayout, arrangement,
                    horizontalAlignment ?: Alignment.Start, flingBehavior, userScrollEnabled, content = block,
                )
            } else {
                // Leaving flingBehavior out lets LazyColumn pick its own default, which is itself
                // composable and so can't be built before this call.
                LazyColumn(
                    modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), reverseLayout, arrangement,
                    horizontalAlignment ?: Alignment.Start, userScrollEnabled = userScrollEnabled, content = block,
                )
            }
        }
    }

    /** The two paddings added side by side (in the composition's layout direction). */
    @JvmStatic
    fun plus(first: PaddingValues, second: PaddingValues, composer: Composer): PaddingValues {
        // The direction is read from the composition so start and end resolve the way the screen
        // lays out; in right-to-left, an absolute left padding counts as end.
        val direction = callComposable(composer) { LocalLayoutDirection.current }
        // Each side is summed, so start 8dp plus start 4dp gives 12dp; the result keeps start and
        // end relative.
        return PaddingValues(
            start = first.calculateStartPadding(direction) + second.calculateStartPadding(direction),
            top = first.calculateTopPadding() + second.calculateTopPadding(),
            end = first.calculateEndPadding(direction) + second.calculateEndPadding(direction),
            bottom = first.calculateBottomPadding() + second.calculateBottomPadding(),
        )
    }

    /**
     * Reads the string in the given composer's composition; the one-argument call resolves to
     * Compose's stringResource.
     */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = callComposable(composer) { stringResource(id) }
}
