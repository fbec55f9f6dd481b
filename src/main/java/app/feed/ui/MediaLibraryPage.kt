/*
 * Shows a library component's state as a top bar and a thumbnail grid, and turns the bar's back
 * button and taps on thumbnails into intents sent to the component. The grid's data comes from the
 * component's state flow. A separate effect tied to the same component collects its one-off events
 * and turns two kinds of them into snackbar messages.
 */
package app.feed.ui

import ai.x.grom.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.NetworkImage
import app.imagine.feed.LibraryComponent
import app.imagine.library.ImagineIntent
import app.imagine.library.OverlayEvent
import app.effect.CaldaZaEffect
import app.imagine.feed.messageRes
import androidx.compose.ui.platform.LocalContext
import app.media.actions.ShowErrorMessage
import kotlinx.coroutines.launch
import app.shapes.PlaceholderShape

/**
 * The user's media library page of [component], opaque over what it is opened on: a bar with back
 * and the page's title, then the library's media as the feed's grid draws them (adaptive 120 dp
 * cells, 4 dp apart); a tapped media opens in the imagine screens. A failed media action is shown
 * in a snackbar.
 */
@Composable
fun MediaLibraryPage(component: LibraryComponent, modifier: Modifier = Modifier) {
    // Each new state recomposes the page, and the grid reads `likedMediaContainersResult.items`
    // from it.
    val state by component.state.collectAsState()
    // The host state is remembered per component, so a different component starts with no queued
    // messages.
    val snackbar = remember(component) { SnackbarHostState() }
    // Both texts are resolved during composition because the event-collecting coroutine cannot
    // call the composable `stringResource`.
    val errorText = stringResource(R.string.error_generic_needsupdate)
    val resources = LocalContext.current.resources
    // Keyed on the component: collection restarts for a new component and is cancelled when the
    // page leaves composition.
    LaunchedEffect(component) {
        // The effect's scope is kept so that each snackbar runs as a child of it and is cancelled
        // with it. `SnackbarHostState` shows queued messages one at a time.
        val shown = this
        // Shown apart, so the library's events never wait on a message on screen.
        component.events.collect { event ->
            if (event is OverlayEvent.MediaEffect && event.effect is ShowErrorMessage) shown.launch { snackbar.showSnackbar(errorText) }
            // A video generation that failed meanwhile is told as the media page tells it.
            if (event is CaldaZaEffect) shown.launch { snackbar.showSnackbar(resources.getString(event.effect.error.messageRes)) }
        }
    }
    Surface(modifier) {
        // A Box is used so the snackbar host can be layered over the column.
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Back only sends an intent; leaving the page is up to the component.
                    TextButton(onClick = { component.onIntent(ImagineIntent.BackClicked) }) {
                        Text(stringResource(R.string.navigate_back))
                    }
                    Text(stringResource(R.string.imagine_media_library_title), style = MaterialTheme.typography.titleMedium)
                }
                // The grid takes the height left under the bar and has no content padding of its
                // own.
                LazyVerticalGrid(
                    GridCells.Adaptive(120.dp),
                    Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Items are keyed by the container id's value so that each item's state
                    // follows its media when the list changes. A tap sends `MediaClicked` with
                    // that id.
                    items(state.likedMediaContainersResult.items, key = { it.containerId.value }) { container ->
                        Box(
                            Modifier.aspectRatio(0.75f)
                                .background(MaterialTheme.colorScheme.surfaceVariant, PlaceholderShape)
                                .clickable { component.onIntent(ImagineIntent.MediaClicked(container.containerId)) }
                                .testTag(container.containerId.toString()),
                        ) {
                            NetworkImage(container.getThumbnailUrl(), contentDescription = null, modifier = Modifier.fillMaxSize())
                        }
                    }
                }
            }
            // It is placed after the column so that messages draw above the grid, at the bottom
            // center.
            SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
        }
    }
}
