/*
 * Builds the imagine feed as one lazy grid, with full-width leading rows first (a spacer, then
 * optional gallery and template strips) and then, for each feed group, an optional sticky prompt
 * header followed by that group's cells. The groups come from `result.data`: each header becomes a
 * sticky header and each container becomes a media cell or a generation placeholder, keyed by its
 * container id. One `selection` state is shared by every media cell: each cell reads it to decide
 * whether to dim and writes it on a long press. Taps on cells, photos and headers are not handled
 * here; they go out through `onEvent` as feed events.
 */
package app.feed.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grom.R
import app.data.result.DataSuccess
import app.feed.FeedGroup
import app.feed.FeedSectionId
import app.feed.GrokMediaContainer
import app.feed.ImagineFeatureConfig
import app.feed.ImagineTemplate
import app.feed.LocalPhoto
import app.feed.OnMediaContainerClick
import app.feed.OnPhotosPicked
import app.feed.OnPromptEditRequested
import app.feed.PlaceholderContainer
import app.image.NetworkImage
import app.sharedtransition.ui.LayoutResolver
import app.shapes.PlaceholderShape
import app.ui.permissions.PhotoPermissionState
import camera.PermissionStatus
import image.args.ContainerId
import kotlinx.coroutines.CoroutineScope

/**
 * The imagine feed's grid (what [ImagineFeedContent] shows once the feed loaded), laid out as
 * [GridContentBuilder] builds it: a top space as tall as the top padding, the photo gallery when
 * [imagineConfig] shows it in the feed, the templates when they are enabled and there are some,
 * then each section of [result] as a sticky header with its prompt (keyed `header_<id>` with the
 * content type `prompt`, which [ScrollToHeaderCoroutine] looks for) followed by its media.
 * [selection] holds the container picked with a long press; the other cells are dimmed while one
 * is picked.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ImagineFeedSections(
    @Suppress("UNUSED_PARAMETER") sharedAnimationScope: LayoutResolver,
    contentPadding: PaddingValues,
    imagineConfig: ImagineFeatureConfig,
    listState: LazyGridState,
    result: DataSuccess,
    photoPermissionState: PhotoPermissionState,
    editingSectionId: FeedSectionId?,
    photos: List<LocalPhoto>,
    templates: List<Any>,
    onPhotosReselected: () -> Unit,
    onEvent: (Any) -> Unit,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    selection: MutableState<Any?>,
) {
    // Only the bottom padding goes to the grid's `contentPadding`. The top padding becomes the
    // first item, so it scrolls away with the content instead of insetting the grid.
    val topPadding = contentPadding.calculateTopPadding()
    // Adaptive columns fit as many cells of at least 120 dp as the width allows. For example, 400
    // dp gives (400 + 4) / (120 + 4) = 3.25, so 3 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(120.dp),
        modifier = Modifier.fillMaxSize().testTag("imagine_feed_grid"),
        state = listState,
        contentPadding = PaddingValues(bottom = contentPadding.calculateBottomPadding()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // `maxLineSpan` makes a leading row span every column, whatever the column count turns out
        // to be.
        item(key = "top_space", span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.height(topPadding))
        }
        // The gallery row depends only on the flag, so it is shown even when `photos` is empty.
        if (imagineConfig.showGalleryInFeed) {
            item(key = "gallery_section", span = { GridItemSpan(maxLineSpan) }, contentType = "gallery") {
                GallerySection(photos, photoPermissionState, onPhotosReselected, onEvent)
            }
        }
        // Both the flag and a non-empty list are needed. A list holding no `ImagineTemplate` still
        // passes this check, but `TemplatesSection` then draws an empty row.
        if (imagineConfig.templatesEnabled && templates.isNotEmpty()) {
            item(key = "templates_section", span = { GridItemSpan(maxLineSpan) }, contentType = "templates") {
                TemplatesSection(templates)
            }
        }
        // A null payload leaves only the leading items.
        @Suppress("UNCHECKED_CAST")
        val groups = result.data as List<FeedGroup>? ?: return@LazyVerticalGrid
        // Groups are emitted in list order, each group's header before its own cells.
        for (group in groups) {
            val header = group.header
            // A group without a header gets no full-span row, so its first cells fill up the last
            // row of the previous group.
            if (header != null) {
                stickyHeader(key = "header_${group.id}", contentType = "prompt") {
                    // The header is highlighted while its group is the one whose prompt is being
                    // edited.
                    SectionHeader(header.prompt.text, group.id == editingSectionId) {
                        // Only the group id is sent; acting on the edit request is left to whoever
                        // handles `onEvent`.
                        onEvent(OnPromptEditRequested(group.id))
                    }
                }
            }
            // The list is held once so that the key, the content type and the cell content all
            // index into the same list.
            val items = group.items
            // Keys must be unique across the whole grid, headers and leading rows included. The
            // content type is the runtime class name, so media cells and placeholders each reuse
            // only their own kind of composition.
            items(items.size, key = { items[it].containerId.toString() }, contentType = { items[it]::class.simpleName }) { index ->
                when (val container = items[index]) {
                    is GrokMediaContainer -> {
                        // A null value means nothing is selected. Long-pressing the selected cell
                        // clears the selection, and long-pressing another cell moves it. For
                        // example, with A selected, a long press on B selects B and leaves every
                        // cell except B dimmed. Reading the value here recomposes each visible
                        // cell when the selection changes.
                        val selected = selection.value as ContainerId?
                        MediaCell(
                            container,
                            dimmed = selected != null && selected != container.containerId,
                            onClick = { onEvent(OnMediaContainerClick(container.containerId)) },
                            onLongClick = {
                                selection.value = if (selected == container.containerId) null else container.containerId
                            },
                        )
                    }
                    is PlaceholderContainer -> GenerationPagerItem(container, Modifier)
                }
            }
        }
    }
}

/**
 * The opaque surface background keeps cells that scroll under the pinned header from showing
 * through it.
 */
@Composable
private fun SectionHeader(prompt: String, editing: Boolean, onEdit: () -> Unit) {
    // `clickable` comes before `padding`, so the padded area counts as part of the tap target.
    Box(
        Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onEdit)
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        // The prompt is cut to two lines. The primary color marks the group being edited.
        Text(
            prompt,
            style = MaterialTheme.typography.titleSmall,
            color = if (editing) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            maxLines = 2,
        )
    }
}

/**
 * Height is width / 0.75, so a cell 120 dp wide is 160 dp tall.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MediaCell(container: GrokMediaContainer, dimmed: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    // The alpha dims the whole cell, image included. The shaped background shows until the
    // thumbnail draws over it.
    Box(
        Modifier.aspectRatio(0.75f)
            .alpha(if (dimmed) 0.4f else 1f)
            .background(MaterialTheme.colorScheme.surfaceVariant, PlaceholderShape)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .testTag(container.containerId.toString()),
    ) {
        // The test tag is the same container id string that keys the cell in the grid.
        NetworkImage(container.getThumbnailUrl(), contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}

/** The newest photos on the device; a tap picks one. With limited access, the user can choose again. */
@Composable
private fun GallerySection(
    photos: List<LocalPhoto>,
    permission: PhotoPermissionState,
    onPhotosReselected: () -> Unit,
    onEvent: (Any) -> Unit,
) {
    // The photo thumbnails come first. The reselect button, when present, is the row's last item.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(vertical = 8.dp)) {
        // A tap sends a one-element list holding that photo's uri.
        items(photos, key = { it.id }) { photo ->
            Box(Modifier.size(96.dp).testTag("photo_${photo.id}").clickable { onEvent(OnPhotosPicked(listOf(photo.uri))) }) {
                NetworkImage(photo.uri, contentDescription = null, modifier = Modifier.fillMaxSize())
            }
        }
        // Any status other than `LIMITED` shows no reselect button.
        if (permission.status == PermissionStatus.LIMITED) {
            item {
                TextButton(onClick = onPhotosReselected) { Text(stringResource(R.string.imagine_gallery_reselect)) }
            }
        }
    }
}

/**
 * Entries of the untyped list that are not `ImagineTemplate` are dropped before the row is built.
 */
@Composable
private fun TemplatesSection(templates: List<Any>) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
        items(templates.filterIsInstance<ImagineTemplate>(), key = { it.id.toString() }) { template ->
            Box(Modifier.size(width = 96.dp, height = 128.dp).background(MaterialTheme.colorScheme.surfaceVariant, PlaceholderShape)) {
                // The preview image is drawn only when there is a URL. The title is drawn after
                // it, so it sits on top, and a template without a preview shows only its title on
                // the placeholder background.
                template.imagePreviewUrl?.let {
                    NetworkImage(it, contentDescription = template.title, modifier = Modifier.fillMaxSize())
                }
                Text(template.title, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(6.dp))
            }
        }
    }
}
