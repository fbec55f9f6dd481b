/*
 * Builds a media library screen in Compose around a GrokMediaLibraryComponent. MediaLibraryContent
 * collects the component's state and effects, and every user action goes back to it as an Event
 * through onEvent. The header measures its own height and stores it in a saveable Dp state, which
 * sets the height of the top bar. Non-loading content appears as a lazy grid inside a
 * pull-to-refresh box, with load-more paging and a preview slot kept in local state. Selection
 * toolbar and action sheet hosts read the same state, and callbacks are remembered with keys on
 * the values they capture.
 */
package age.verification.ui

import ai.x.grom.image.api.GrokMediaLibraryComponent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.buttonsize.ButtonSize
import app.buttons.ButtonStyle
import app.effect.MediaLibraryUiState
import app.effects.CollectEffects
import app.effects.LoadMoreEffect
import app.feed.ActionSheetState
import app.feed.NotSelecting
import app.feed.Selecting
import app.grid.MediaGridCells
import app.grid.MediaPreview
import app.grid.mediaItems
import app.header.LibraryHeader
import app.header.LibraryNavigationIcon
import app.header.LibraryTitle
import app.icons.AppIcons
import app.library.LibraryContent
import app.library.LibraryEmpty
import app.library.LibraryError
import app.library.LibraryLoaded
import app.library.LibraryLoading
import app.library.MediaItem
import app.loading.LoadingPlaceholder
import app.refresh.isRefreshing
import app.scaffold.LibraryScaffold
import app.sheets.ActionSheet
import app.sheets.SelectionToolbar
import app.thumbnails.ThumbnailLoader
import app.thumbnails.rememberThumbnailLoader
import app.timing.rememberTimedFlag
import com.google.android.gms.internal.measurement.O1
import kotlin.time.Duration.Companion.seconds

object MediaLibraryComposables {

    /**
     * The height comes from the measured header and is 0.dp until the header reports a size. The
     * system-bar inset is padding inside that fixed height, so the button row gets only what is
     * left.
     */
    @Composable
    fun MediaLibraryTopBar(onClick: () -> Unit, height: Dp) {
        val density = LocalDensity.current
        // Keeps the bar's content below the system bars.
        val systemBarsTop = with(density) { WindowInsets.systemBars.getTop(density).toDp() }
        Box(modifier = Modifier.height(height).padding(top = systemBarsTop)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                O1.n(
                    Modifier.padding(8.dp),
                    null,
                    ButtonSize.Large,
                    ButtonStyle(),
                    AppIcons.Add,
                    0L,
                    null,
                    stringResource(2131820617),
                    null,
                    false,
                    onClick
                )
            }
        }
    }

    /**
     * Draws nothing when sheet is null. The select callback is keyed on sheet as well as onEvent,
     * so a chosen option always reports the sheet currently shown.
     */
    @Composable
    fun ActionSheetHost(sheet: ActionSheetState?, onEvent: (GrokMediaLibraryComponent.Event) -> Unit) {
        if (sheet != null) {
            val onSelect = remember(onEvent, sheet) {
                { option: Any -> onEvent(GrokMediaLibraryComponent.Event.SheetOptionSelected(sheet, option)) }
            }
            val onDismiss = remember(onEvent) {
                { onEvent(GrokMediaLibraryComponent.Event.DismissActionSheet) }
            }
            ActionSheet(onDismiss, onSelect)
        }
    }

    @Composable
    fun MediaLibraryContent(component: GrokMediaLibraryComponent, modifier: Modifier) {
        val uiState = component.state.collectAsState()
        val onEvent = remember(component) { component::onEvent }
        // The header height survives recreation by saving the Dp as a plain Float and restoring it
        // with .dp, so a saved 56f comes back as 56.dp; a fresh screen starts at 0.dp.
        val headerHeight = rememberSaveable(
            saver = Saver<MutableState<Dp>, Float>(
                save = { it.value.value },
                restore = { mutableStateOf(it.dp) }
            )
        ) { mutableStateOf(0.dp) }

        // One-off effects from the component are handed to the same onEvent used for UI events.
        CollectEffects(component.effects, onEvent)

        LibraryScaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                MediaLibraryTopBar(
                    onClick = { onEvent(GrokMediaLibraryComponent.Event.ActionClicked) },
                    height = headerHeight.value
                )
            },
            immersive = true,
            overlayTopBar = true,
            fillContent = true,
            content = {
                MediaLibraryHeader(onHeightChanged = { headerHeight.value = it })
                MediaLibraryState(
                    state = uiState.value,
                    onEvent = component::onEvent,
                    onOpenItem = { component.onEvent(GrokMediaLibraryComponent.Event.OpenItem(it)) }
                )
            }
        )
    }

    /**
     * Loading shows only a placeholder, and the three other content kinds share one pane. The
     * toolbar and sheet hosts are composed whatever the content is, and each decides for itself
     * whether to draw.
     */
    @Composable
    fun MediaLibraryState(
        state: MediaLibraryUiState,
        onEvent: (GrokMediaLibraryComponent.Event) -> Unit,
        onOpenItem: (MediaItem) -> Unit,
    ) {
        when (val content = state.content) {
            is LibraryLoading -> LoadingPlaceholder(null)
            is LibraryLoaded, is LibraryEmpty, is LibraryError ->
                LibraryContentPane(content, onEvent, onOpenItem)
        }
        SelectionToolbarHost(state, onEvent)
        ActionSheetHost(state.actionSheet, onEvent)
    }

    /**
     * Column layout comes from MediaGridCells; items, previews, opening and the header composable
     * are all handed to mediaItems.
     */
    @Composable
    fun MediaGrid(
        gridState: LazyGridState,
        onEvent: (GrokMediaLibraryComponent.Event) -> Unit,
        content: LibraryContent,
        thumbnailLoader: ThumbnailLoader,
        onOpenItem: (MediaItem) -> Unit,
        onPreviewItem: (MediaItem) -> Unit,
        header: @Composable () -> Unit,
    ) {
        LazyVerticalGrid(
            columns = MediaGridCells(),
            modifier = Modifier.fillMaxWidth(),
            state = gridState
        ) {
            mediaItems(content, onEvent, thumbnailLoader, onPreviewItem, onOpenItem, header)
        }
    }

    /**
     * gridState and previewItem live only while this pane is composed. A switch to LibraryLoading
     * removes the pane, so scroll position and preview reset when content loads again.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LibraryContentPane(
        content: LibraryContent,
        onEvent: (GrokMediaLibraryComponent.Event) -> Unit,
        onOpenItem: (MediaItem) -> Unit,
    ) {
        val gridState = rememberLazyGridState()
        val previewItem = remember { mutableStateOf<MediaItem?>(null) }
        val onLoadMore = remember(onEvent) {
            { onEvent(GrokMediaLibraryComponent.Event.LoadMore) }
        }
        // LoadMoreEffect watches the grid's scroll state and sends LoadMore through onLoadMore.
        LoadMoreEffect(gridState, onLoadMore)

        // The indicator shows only while a refresh runs and the pull happened within the last 5 seconds.
        val refreshFlag = rememberTimedFlag(false, 5.seconds)
        // A refresh that the component starts on its own, without a pull, never shows the
        // indicator, because only onRefresh starts the flag.
        val refreshing = isRefreshing(content) && refreshFlag.state.value
        val onRefresh = remember(onEvent, refreshFlag) {
            {
                // The flag is started before the event is sent, so it is already set when the
                // component reports the refresh as running.
                refreshFlag.start()
                onEvent(GrokMediaLibraryComponent.Event.Refresh)
            }
        }
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = onRefresh
        ) {
            MediaGrid(
                gridState = gridState,
                onEvent = onEvent,
                content = content,
                thumbnailLoader = rememberThumbnailLoader(),
                onOpenItem = onOpenItem,
                onPreviewItem = { previewItem.value = it },
                header = { MediaPreview(previewItem) }
            )
        }
    }

    /**
     * NotSelecting draws nothing. onAction is keyed on mode, so every action is sent together with
     * the selection mode that was current when it fired.
     */
    @Composable
    fun SelectionToolbarHost(state: MediaLibraryUiState, onEvent: (GrokMediaLibraryComponent.Event) -> Unit) {
        when (val mode = state.selection.mode) {
            NotSelecting -> Unit
            is Selecting -> {
                val selection = state.selection
                val onAction = remember(onEvent, mode) {
                    { action: Any -> onEvent(GrokMediaLibraryComponent.Event.SelectionAction(mode, action)) }
                }
                val onClose = remember(onEvent) {
                    { onEvent(GrokMediaLibraryComponent.Event.ClearSelection) }
                }
                SelectionToolbar(selection.items, selection.selected, onAction, onClose)
            }
        }
    }

    /**
     * Converts the measured pixel height to Dp with the current density, so 168 px at density 3.0
     * gives 56.dp. The callback is remembered per onHeightChanged and density.
     */
    @Composable
    fun MediaLibraryHeader(onHeightChanged: (Dp) -> Unit) {
        val density = LocalDensity.current
        val onSizeChanged = remember(onHeightChanged, density) {
            { size: androidx.compose.ui.unit.IntSize -> onHeightChanged(with(density) { size.height.toDp() }) }
        }
        val sizeModifier = Modifier.onSizeChanged(onSizeChanged)
        LibraryHeader(
            title = { LibraryTitle() },
            modifier = sizeModifier,
            navigationIcon = { LibraryNavigationIcon() },
            centerTitle = true
        )
    }
}
