/*
 * Forwards a pager call that carries its composer, changed flags and a defaults bitmask to Compose
 * foundation's HorizontalPager. Each argument bit set in the mask is replaced by the pager's usual
 * default. The single function tests each bit and falls back to the default on null where the
 * pager would otherwise get a null. It also casts the untyped key and page-content lambdas to the
 * types the pager expects. The changed and changed1 flags are accepted but not forwarded. The
 * pager call itself runs inside callComposable with the given composer.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.pager

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import runtime.callComposable

/** Compose foundation's pager as the pages' decompiled callers call it. */
object ComposeHelpers {
    /**
     * HorizontalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount,
     * pageSpacing (dp), verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key,
     * pageNestedScrollConnection, snapPosition, overscrollEffect, pageContent) with the composer
     * passed; bit i of [defaults] set gives argument i its default. [pageContent] is the composed
     * form of a page (`PagerScope.(page)` with the composer and its changed flags).
     */
    @JvmStatic
    fun TextLayoutContainer(
        state: PagerState?,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean,
        key: Function1<*, *>?,
        pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?,
        overscrollEffect: OverscrollEffect?,
        pageContent: Function4<*, *, *, *, *>,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // Because infix and binds tighter than ==, this is true when the bit is clear, meaning the
        // caller supplied the argument. For example, defaults = 0b100 (4) leaves bits 1 and 3
        // clear, so modifier and pageSize are used as passed, while bit 2 is set, so
        // contentPadding becomes PaddingValues(0.dp).
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // Bit 0 is never read, so state can't be defaulted, and a null state throws a
        // NullPointerException here. The non-null state is also what the default fling behaviour
        // and nested scroll connection are built from.
        val pagerState = state!!
        callComposable(composer) {
            // Most nullable arguments fall back to the default even when marked as given but
            // passed as null. key and overscrollEffect differ: a given null reaches the pager
            // unchanged. pageSpacing arrives as a plain Float and is read as dp.
            HorizontalPager(
                state = pagerState,
                modifier = (if (given(1)) modifier else null) ?: Modifier,
                contentPadding = (if (given(2)) contentPadding else null) ?: PaddingValues(0.dp),
                pageSize = (if (given(3)) pageSize else null) ?: PageSize.Fill,
                beyondViewportPageCount = if (given(4)) beyondViewportPageCount else PagerDefaults.BeyondViewportPageCount,
                pageSpacing = if (given(5)) pageSpacing.dp else 0.dp,
                verticalAlignment = (if (given(6)) verticalAlignment else null) ?: Alignment.CenterVertically,
                flingBehavior = (if (given(7)) flingBehavior else null) ?: PagerDefaults.flingBehavior(pagerState),
                userScrollEnabled = if (given(8)) userScrollEnabled else true,
                reverseLayout = if (given(9)) reverseLayout else false,
                key = if (given(10)) key as ((Int) -> Any)? else null,
                pageNestedScrollConnection = (if (given(11)) pageNestedScrollConnection else null)
                    ?: PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal),
                snapPosition = (if (given(12)) snapPosition else null) ?: SnapPosition.Start,
                overscrollEffect = if (given(13)) overscrollEffect else rememberOverscrollEffect(),
                pageContent = pageContent as @Composable PagerScope.(Int) -> Unit,
            )
        }
    }
}
