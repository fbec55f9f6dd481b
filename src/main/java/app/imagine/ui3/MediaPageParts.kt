package app.imagine.ui3

import ai.x.grom.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.CaldaZaUiState
import app.feed.CloseRequested
import app.feed.DisplayMode
import app.feed.GrokMediaContainer
import app.feed.HdToggled
import app.feed.MediaAction
import app.feed.MuteChanged
import app.feed.OnDisplayModeChanged
import app.image.NetworkImage
import app.imagine.ui2.HdMuteControl

/**
 * The single-media page's body: the chosen post of the container (its image, or the video's first
 * picture with the video's progress while it is made, and its HD and mute switches once it is
 * ready), its prompt, the image/video switch when the
 * container has both, and the buttons of the page's actions. Every choice goes to [onEvent].
 */
@Composable
internal fun MediaPageBody(uiState: CaldaZaUiState, onEvent: (Any?) -> Any?, padding: PaddingValues) {
    val container = uiState.mediaContainer.getOrNull() as? GrokMediaContainer
    Column(Modifier.fillMaxSize().padding(padding)) {
        if (container == null) {
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        val mode = uiState.mediaType
        if (mode != null && container.images.isNotEmpty() && container.videos.isNotEmpty()) {
            Row(Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                DisplayMode.entries.forEach { each ->
                    FilterChip(
                        selected = each == mode,
                        onClick = { onEvent(OnDisplayModeChanged(each)) },
                        label = { Text(stringResource(if (each == DisplayMode.VIDEO) R.string.image_video_info_video else R.string.image_video_info_image)) },
                    )
                }
            }
        }
        val video = if (mode == DisplayMode.VIDEO) uiState.selectedVideoPost else null
        val image = uiState.selectedImagePost
        val pictureUrl = video?.thumbnailImage ?: image?.image?.url ?: container.getThumbnailUrl()
        val prompt = video?.prompt ?: image?.prompt ?: container.primaryPost?.let { (it as? app.feed.GrokImagePost)?.prompt }
        Box(Modifier.fillMaxWidth().weight(1f).testTag("media_page_media")) {
            NetworkImage(pictureUrl, prompt, Modifier.fillMaxSize())
            if (video != null && video.progress < 1f) {
                LinearProgressIndicator(progress = { video.progress }, modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter))
            }
            if (video != null) {
                val playback = uiState.videoPlaybackConfig
                HdMuteControl(
                    video,
                    if (playback.isAudioMuted) 0f else 1f,
                    playback.isHdEnabled,
                    { onEvent(HdToggled) },
                    { muted -> onEvent(MuteChanged(muted)) },
                )
            }
        }
        if (prompt != null) {
            Text(prompt, Modifier.padding(12.dp), style = MaterialTheme.typography.bodyMedium, maxLines = 3)
        }
        val interactable = uiState.actionItems.firstOrNull()?.isInteractable ?: false
        val actions = uiState.toolbarItems + uiState.actionItems.map { it.message }.filter { it !is MediaAction.SetVisibility }
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            actions.forEach { action ->
                TextButton(onClick = { onEvent(action) }, enabled = interactable) {
                    Text(stringResource(labelOf(action, container.isLiked)))
                }
            }
        }
    }
}

private fun labelOf(action: MediaAction, liked: Boolean): Int = when (action) {
    MediaAction.Like -> if (liked) R.string.imagine_media_unlike else R.string.imagine_media_like
    MediaAction.Share -> R.string.imagine_media_share
    MediaAction.Download -> R.string.imagine_media_download
    MediaAction.Dislike -> R.string.imagine_media_report
    is MediaAction.VoteUp -> R.string.imagine_media_vote_up
    is MediaAction.VoteDown -> R.string.imagine_media_vote_down
    is MediaAction.SetVisibility -> if (action.visible) R.string.imagine_media_unlike else R.string.imagine_media_like
}

/** The page's top bar: the close button (back to the feed). */
@Composable
internal fun MediaPageBar(onEvent: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { onEvent(CloseRequested) }, modifier = Modifier.testTag("media_page_close")) {
            Text(stringResource(R.string.close))
        }
    }
}

/** The bar shown while a feedback sheet is open: thanks for the thumbs given. */
@Composable
internal fun FeedbackBar() {
    Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.secondaryContainer) {
        Text(stringResource(R.string.imagine_feedback_bar), Modifier.padding(12.dp))
    }
}

