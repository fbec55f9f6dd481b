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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.caldaza.ui.SelectVideoLength
import app.caldaza.ui.ShareSheetDismissed
import app.feed.CaldaZaUiState
import app.feed.CloseRequested
import app.feed.CopyLink
import app.feed.DisplayMode
import app.feed.EventSource
import app.feed.GrokMediaContainer
import app.feed.HdToggled
import app.feed.MediaAction
import app.feed.MuteChanged
import app.feed.OnDisplayModeChanged
import app.feed.OnShareDestinationClicked
import app.feed.SystemShare
import app.image.NetworkImage
import app.imagine.ui2.HdMuteControl
import app.imagine.ui2.MediaTypeTabs
import app.imagine.ui2.VideoLengthPicker
import app.video.VideoPlayerComposables
import components.BottomSheet
import playback.PlaybackController
import playerconfig.VideoPlayerComposablesControls
import defaults.sheetInsets
import sheet.SheetProperties
import theme.sheetShape

/** The user's video player (its media actions' one) that the page plays its video with. */
internal val LocalPlaybackController = staticCompositionLocalOf<PlaybackController> { error("no video player") }

/** The page's video has the player's play/pause controls and its progress bar. */
private object PageVideoControls : VideoPlayerComposablesControls {
    override fun showControls() = true
    override fun hidePlayerProgress() = true
}

/**
 * The single-media page's body: the chosen post of the container (its image, or the video's first
 * picture with the video's progress while it is made, the video played once it is ready, and its
 * HD and mute switches), its prompt, the length of the video to make from the image (when one can
 * be made), the image/video switch when the container has both, the buttons of the page's actions
 * and the share sheet they open. Every choice goes to [onEvent].
 */
@Composable
internal fun MediaPageBody(uiState: CaldaZaUiState, onEvent: (Any?) -> Any?, padding: PaddingValues) {
    val container = uiState.mediaContainer.getOrNull()
    Column(Modifier.fillMaxSize().padding(padding)) {
        if (container == null) {
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        val mode = uiState.mediaType
        if (mode != null && container.images.isNotEmpty() && container.videos.isNotEmpty()) {
            MediaTypeTabs(
                if (mode == DisplayMode.VIDEO) EventSource.VIDEO else EventSource.IMAGE,
                { source -> onEvent(OnDisplayModeChanged(if (source == EventSource.VIDEO) DisplayMode.VIDEO else DisplayMode.IMAGE)) },
                Modifier.padding(horizontal = 12.dp),
            )
        }
        val video = if (mode == DisplayMode.VIDEO) uiState.selectedVideoPost else null
        val image = uiState.selectedImagePost
        val pictureUrl = video?.thumbnailImage ?: image?.image?.url ?: container.getThumbnailUrl()
        val prompt = video?.prompt ?: image?.prompt ?: container.primaryPost?.let { (it as? app.feed.GrokImagePost)?.prompt }
        Box(Modifier.fillMaxWidth().weight(1f).testTag("media_page_media")) {
            val playback = uiState.videoPlaybackConfig
            val videoUrl = video?.takeIf { it.isReady }?.let { if (playback.isHdEnabled) it.shownVideoUrl else it.videoUrl }
            if (videoUrl != null) {
                val controller = LocalPlaybackController.current
                // The player plays as the mute switch set it (a save of a muted video leaves out its sound).
                val sound = remember(controller) { app.video.VideoPlayback(controller.holder.player) }
                SideEffect { sound.muted = playback.isAudioMuted }
                remember(controller) { VideoPlayerComposables(controller.holder) }.VideoPlayer(
                    videoUrl, null, video?.thumbnailImage, PageVideoControls, ContentScale.Crop, Modifier.fillMaxSize(), controller,
                )
            } else {
                NetworkImage(pictureUrl, prompt, Modifier.fillMaxSize())
            }
            if (video != null && video.progress < 1f) {
                LinearProgressIndicator(progress = { video.progress }, modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter))
            }
            if (video != null) {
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
        val lengths = uiState.caldaZaMenuConfig?.videoLengthConfig
        if (lengths != null) {
            VideoLengthPicker(lengths, uiState.selectedVideoLength, { onEvent(SelectVideoLength(it)) }, Modifier.padding(horizontal = 12.dp))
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
        MediaShareSheet(uiState, onEvent)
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

/**
 * The share sheet, open while the page shares its container: copying the link or handing it to
 * the system's share sheet ([OnShareDestinationClicked]); closing it sends [ShareSheetDismissed].
 */
@Composable
internal fun MediaShareSheet(uiState: CaldaZaUiState, onEvent: (Any?) -> Any?) {
    BottomSheet(
        uiState.mediaShareState.containerId != null,
        { onEvent(ShareSheetDismissed) },
        SheetProperties(true),
        sheetShape(),
        MaterialTheme.colorScheme.surface,
        sheetInsets(),
    ) {
        listOf(CopyLink to R.string.share_copy_link, SystemShare to R.string.imagine_media_share).forEach { (destination, label) ->
            TextButton(onClick = { onEvent(OnShareDestinationClicked(destination)) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(label))
            }
        }
    }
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

