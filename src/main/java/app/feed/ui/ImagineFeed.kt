/*
 * Renders the feed screen by switching on the sections result: an error view on failure, a centred
 * loading indicator while loading, and a pull-to-refresh box around the sections content on
 * success. One grid state drives every scroll-related part: the selection observer, the
 * scroll-to-position effect, the load-more and scroll-top handlers, and the sections content. A
 * count derived from the config is passed to both the event dispatcher and the scroll effect. The
 * two private helpers at the end remember their coroutine blocks and hand them to a
 * LaunchedEffect, so each effect restarts only when its key changes.
 */
package app.feed.ui

import V3.I_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import app.chat3.LoadMoreHandler
import app.data.result.DataResult
import app.data.result.DataSuccess
import app.data.result.ExceptionFailure
import app.data.result.LoadingWithProgress
import app.dispatch3.EventDispatcher
import app.feed.FeedAction
import app.feed.FeedScrollTop
import app.feed.FeedLoadMore
import app.feed.FeedSectionId
import app.feed.FeedState
import app.feed.GrokMediaContainerBase
import app.feed.ImagineFeatureConfig
import app.feed.PhotoPickerState
import ui.focus.highlight.FocusHighlightHelpers
import app.runtime.tasks.ActivityContextHelper
import app.scope.ModifierExtensions
import app.scroll.ListScrollHandler
import app.shapes.PlaceholderShape
import app.sharedtransition.ui.LayoutResolver
import app.sharedtransition.ui.LocalContextKey
import app.theme2.LocalThemeColors
import app.theme2.LocalThemeFactory
import camera.PermissionStatus
import app.ui.permissions.PhotoPermissionState
import app.util.ListJoiner
import app.util2.ComposeErrors
import com.google.android.gms.internal.measurement.D1_2
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ImagineFeedContent(
    sharedAnimationScope: LayoutResolver,
    feedState: FeedState,
    onEvent: (Any) -> Unit,
    imagineConfig: ImagineFeatureConfig,
    photoPickerState: PhotoPickerState,
    photoPermissionState: PhotoPermissionState,
    templates: List<Any>,
    feedSectionIdParam: FeedSectionId?,
    onPhotosReselected: () -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues
) {
    // Starts as null and survives recomposition. It is only passed down to the sections content,
    // which can read or replace it.
    val refreshState = remember { mutableStateOf<Any?>(null) }
    val listState = I_2.a(0)

    // Keyed on whether templates exist, not on the list itself, so changing the templates without
    // emptying the list does not recompute. Example: gallery shown, templates enabled and
    // non-empty gives 2 + 1 = 3. Neither option gives 1.
    val photoCount = remember(templates.isNotEmpty(), imagineConfig) {
        var count = if (imagineConfig.showGalleryInFeed) 2 else 1
        if (imagineConfig.templatesEnabled && templates.isNotEmpty()) {
            count++
        }
        count
    }

    // A new dispatcher is built whenever the count or the event callback changes. Otherwise the
    // same instance is reused across recompositions.
    val focusObserver = remember(photoCount, onEvent) {
        EventDispatcher(photoCount, onEvent, 4)
    }

    ObserveSelection(
        paletteState = listState,
        composer = focusObserver
    )

    // The negated top inset is converted to pixels inside ScrollToPosition. For example, 16dp of
    // top padding is passed as -16dp.
    val paletteCountNegative = -contentPadding.calculateTopPadding()
    ScrollToPosition(
        paletteState = feedState.feedSectionsResult,
        paletteState1 = listState,
        paletteState2 = paletteCountNegative,
        composer = photoCount
    )

    // Used as a statement, so any other result type renders nothing here.
    when (val result = feedState.feedSectionsResult) {
        is ExceptionFailure -> {
            ComposeErrors.ErrorContent()
        }
        is LoadingWithProgress -> {
            Box(
                modifier = Modifier.fillMaxSize(1.0F),
                contentAlignment = Alignment.Center
            ) {
                // Theme colours come from the composition local when one is provided. Otherwise a
                // theme is built from the current context key, or from the activity's holder when
                // no key is provided.
                val colors = LocalThemeColors.current
                    ?: LocalThemeFactory.current.create(
                        LocalContextKey.current ?: ActivityContextHelper.contextKeyHolder()
                    )
                D1_2.a(color = colors.loadingColor)
            }
        }
        is DataSuccess -> {
            // Both callbacks are remembered per onEvent, so the handlers receive the same lambda
            // until the callback itself changes.
            LoadMoreHandler(listState, remember(onEvent) { { onEvent(FeedLoadMore) } })

            ListScrollHandler(listState, remember(onEvent) { { onEvent(FeedScrollTop) } })

            // Screenshots are only kept while photo access is limited
            val nonScreenshots = photoPickerState.photos.filter {
                photoPermissionState.status == PermissionStatus.LIMITED || !it.isScreenshot
            }
            val photoList = ListJoiner.take(nonScreenshots, 12)

            val focusHolder = FocusHighlightHelpers.rememberFocusHolder(false, 3.seconds)
            // The indicator spins only when the feed reports a refresh and the holder's state is
            // true. onRefresh sets that state, so the spinner is tied to a pull that went through
            // this box.
            val isRefreshing = feedState.isRefreshingData && focusHolder.focusState.value
            val animationProgress = rememberPullToRefreshState()
            val coroutineScope = ModifierExtensions.rememberAppScope()

            val layoutDirection = LocalLayoutDirection.current
            // Only horizontal insets go on the box. The top inset is applied separately to the
            // indicator and passed to the content, so the grid can scroll under the top area.
            val modifierCopy = modifier.padding(
                start = contentPadding.calculateStartPadding(layoutDirection),
                end = contentPadding.calculateEndPadding(layoutDirection)
            )

            val onRefresh = remember(onEvent, focusHolder) {
                { onEvent(FeedAction); focusHolder.updateFocus(true) }
            }

            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = modifierCopy,
                state = animationProgress,
                indicator = {
                    ToggleItem(contentPadding, isRefreshing, animationProgress)
                },
                content = {
                    ImagineFeedSections(
                        sharedAnimationScope,
                        contentPadding,
                        imagineConfig,
                        listState,
                        result,
                        photoPermissionState,
                        feedSectionIdParam,
                        photoList,
                        templates,
                        onPhotosReselected,
                        onEvent,
                        coroutineScope,
                        refreshState
                    )
                }
            )
        }
    }
}

/**
 * Draws a placeholder tile in the loading colour with the placeholder shape, tagged with the
 * container's id for tests. The 0.75 aspect ratio makes a 300px-wide tile 400px tall.
 */
@Composable
internal fun GenerationPagerItem(
    chatAnimatedVisibilityScope: GrokMediaContainerBase,
    modifier: Modifier
) {
    val taggedModifier = FocusHighlightHelpers.withTestTag(
        modifier = modifier,
        tag = chatAnimatedVisibilityScope.containerId.value
    )
    val colors = LocalThemeColors.current
        ?: LocalThemeFactory.current.create(
            LocalContextKey.current ?: ActivityContextHelper.contextKeyHolder()
        )
    Box(
        modifier = taggedModifier
            .background(
                color = colors.loadingColor,
                shape = PlaceholderShape
            )
            .aspectRatio(0.75F)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.ToggleItem(
    contentPadding: PaddingValues,
    checked: Boolean,
    onCheckedChange: PullToRefreshState
) {
    // Pinned to the top centre and pushed down by the top inset, so the indicator appears below
    // the area the content padding reserves.
    PullToRefreshDefaults.Indicator(
        state = onCheckedChange,
        isRefreshing = checked,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = contentPadding.calculateTopPadding())
    )
}

@Composable
private fun ScrollToPosition(
    paletteState: DataResult<*>,
    paletteState1: LazyGridState,
    paletteState2: Dp,
    composer: Int
) {
    val state = paletteState
    val paletteCount = composer

    // Survives recomposition and callback rebuilds, so the coroutine can keep a count across runs
    // of the effect.
    val isFirstScroll = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // Converted with the current density and truncated toward zero. For example, -16dp at density
    // 2.625 gives -42.
    val offsetPx = with(LocalDensity.current) { paletteState2.toPx() }.toInt()

    // Rebuilt when any of its inputs change. The effect below is keyed only on the result, so a
    // rebuilt block takes effect only when the result changes.
    val scrollCallback = remember(paletteState, scope, paletteState1, offsetPx, paletteCount) {
        PagingCheckCoroutine(
            paletteState,
            scope,
            isFirstScroll,
            paletteState1,
            offsetPx,
            paletteCount
        )
    }

    LaunchedEffect(state, block = scrollCallback)
}

@Composable
private fun ObserveSelection(
    paletteState: LazyGridState,
    composer: (Int) -> Unit
) {
    val state = composer

    // Overwritten with the newest callback on every recomposition. This lets the long-running
    // collector read the latest callback without restarting.
    val latestPaletteState = remember { mutableStateOf<Any?>(state) }.apply { value = state }

    val collectFlowCallback = remember(paletteState, latestPaletteState) {
        FlowCollectCoroutine(
            paletteState,
            latestPaletteState
        )
    }

    // Keyed only on the grid state, so the collection restarts only when a different grid state is
    // passed in.
    LaunchedEffect(paletteState, block = collectFlowCallback)
}
