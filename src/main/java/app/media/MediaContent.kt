/*
 * Lays out up to four media items in an arrangement chosen by item count and hands the drawing to
 * ComposeRenderers, then adds one footer below in the same Column. The footer is either a row of
 * tags or a clickable source line, never both. The click, action, dismiss and share callbacks are
 * passed to the renderers unchanged. The title goes to the renderers and is also passed back
 * through onTagsClick.
 */
package app.media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.chat.ui.Dimens
import app.compose.wrappers.AspectRatio
import app.compose.wrappers.MediaSource
import app.compose.wrappers.MediaStateHolder
import app.media.tags.MediaTagsRow
import app.theme2.appColors
import app.theme2.appTypography
import app.ui.compose2.ComposeRenderers
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MediaContent(
    cornerRadius: Dp,
    modifier: Modifier,
    items: ImmutableList<MediaContentItem>,
    layout: MediaLayout,
    mediaState: MediaStateHolder.MediaState,
    onItemClick: (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    onAction: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    title: String,
    onDismiss: (Any?) -> Unit,
    onShare: (Any?, Any?, Any?) -> Unit,
    showTags: Boolean,
    tagSettings: TagSettings?,
    onTagClick: (Any?) -> Unit,
    onTagsClick: (MediaContentItem, String) -> Unit,
    showSource: Boolean,
    onSourceClick: (MediaSource) -> Unit
) {
    // Keyed on cornerRadius, so the same radii object is kept across recompositions until the
    // radius changes. Only the two-, three- and four-item layouts use it; a single item is clipped
    // with its own RoundedCornerShape.
    val corners = remember(cornerRadius) {
        CornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }

    Column(modifier) {
        // Render based on item count, at most four items are laid out
        var count = items.size
        // Five or more items all fall into the four-item grid. An empty list leaves count at 0,
        // hits the empty else branch and draws no media, but the footer logic below still runs.
        if (count > 4) {
            count = 4
        }
        when (count) {
            1 -> {
                val item = items.first()
                // The item's own shape is used only with OriginalRatioLayout and a specified
                // ratio. MediaData uses its natural ratio, raised to at least the default. Other
                // items are clamped to the range 0.75 to 5.0, so 0.5 becomes 0.75 and 8.0 becomes
                // 5.0. StandardLayout and every other layout get the default ratio.
                val ratio = if (layout == OriginalRatioLayout && item.aspectRatio != AspectRatio.Unspecified) {
                    if (item is MediaData) {
                        item.naturalAspectRatio.ratio.coerceAtLeast(AspectRatio.Default.ratio)
                    } else {
                        item.aspectRatio.ratio.coerceIn(0.75f, 5.0f)
                    }
                } else if (layout == StandardLayout) {
                    AspectRatio.Default.ratio
                } else {
                    AspectRatio.Default.ratio
                }
                // The clip is applied before the aspect ratio in the chain passed to the renderer.
                val clipped = Modifier.clip(RoundedCornerShape(cornerRadius))
                // A zero ratio falls back to the default one
                val safeRatio = ratio.takeIf { it != 0f } ?: AspectRatio.Default.ratio

                ComposeRenderers.renderSplitPanes(
                    item,
                    mediaState,
                    true,
                    onItemClick,
                    onAction,
                    clipped.aspectRatio(safeRatio),
                    title,
                    false,
                    onDismiss,
                    onShare
                )
            }

            2 -> {
                // The aspect ratio here covers the whole multi-item block, not each item.
                // OriginalRatioLayout uses Grouped, anything else uses Default, and the three- and
                // four-item branches repeat this rule.
                val aspectRatio = if (layout == OriginalRatioLayout) AspectRatio.Grouped else AspectRatio.Default

                ComposeRenderers.renderMediaColumns(
                    items,
                    mediaState,
                    true,
                    onItemClick,
                    onAction,
                    corners,
                    title,
                    Modifier.aspectRatio(aspectRatio.ratio),
                    onDismiss,
                    onShare
                )
            }

            3 -> {
                val aspectRatio = if (layout == OriginalRatioLayout) AspectRatio.Grouped else AspectRatio.Default

                ComposeRenderers.renderMediaGroup(
                    items,
                    mediaState,
                    onItemClick,
                    onAction,
                    corners,
                    title,
                    Modifier.aspectRatio(aspectRatio.ratio),
                    onDismiss,
                    onShare
                )
            }

            4 -> {
                val aspectRatio = if (layout == OriginalRatioLayout) AspectRatio.Grouped else AspectRatio.Default

                ComposeRenderers.renderMediaGrid(
                    items,
                    mediaState,
                    onItemClick,
                    onAction,
                    corners,
                    title,
                    Modifier.aspectRatio(aspectRatio.ratio),
                    onDismiss,
                    onShare
                )
            }

            else -> {}
        }

        // Both searches scan the full item list, not just the first four drawn. Tags or a source
        // from a fifth item can therefore appear in the footer.
        val itemWithSource = items.firstOrNull { it.source != null }
        val itemWithTags = items.firstOrNull { it.tags.isNotEmpty() }

        // Tags take priority: when the tag row is shown, the source line is skipped even if
        // showSource is true.
        if (itemWithTags != null && showTags && tagSettings != null) {
            // distinctBy keeps the first tag for each id and keeps the original order.
            val tags = itemWithTags.tags.distinctBy { it.id }
            MediaTagsRow(tags, tagSettings, null, onTagClick, { onTagsClick(itemWithTags, title) })
        } else if (itemWithSource != null && showSource) {
            val source = itemWithSource.source
            // The source is read again from the item, and this check lets it be used as a non-null
            // MediaSource in the click handler.
            if (source != null) {
                // The label is the resource string, a space, then the source name.
                val text = "${stringResource(2131823966)} ${source.name}"
                val style = appTypography().footnote
                val color = appColors().textSecondary
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(top = Dimens.small)
                        .clickable { onSourceClick(source) },
                    color = color,
                    style = style
                )
            }
        }
    }
}
