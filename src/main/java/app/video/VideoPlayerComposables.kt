/*
 * Builds a media source from a video URL, hands it to the controller's shared player, and draws
 * that player's surface with an optional cover image, controls and a progress bar. VideoPlayer
 * remembers the source, and VideoContent starts it through PlayerContent before laying out the
 * surface. PlayerContent keeps a remembered playing flag. Its start block sets the controller's
 * current source, prepares the player and plays it, then yields a PlayerStopper that writes the
 * flag back and clears the player.
 */
package app.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState
import effect.SheetRenderer
import image.AsyncImage
import playback.PlaybackController
import playback.VideoPlayerHolder
import playerconfig.VideoPlayerComposablesControls
import playercontrols.VideoControls
import playercontrols.VideoProgress

class VideoPlayerComposables(private val holder: VideoPlayerHolder) {

    @Composable
    fun VideoPlayer(
        videoUrl: String,
        imageUrl: String?,
        imageUrl2: String?,
        surfaceData: VideoPlayerComposablesControls,
        contentScale: ContentScale,
        modifier: Modifier,
        videoPlaybackController: PlaybackController,
    ) {
        // The source is rebuilt only when videoUrl or imageUrl changes. imageUrl2 is not a key, so
        // changing only that keeps the same source.
        val source = remember(videoUrl, imageUrl) {
            val mediaItem = MediaItem.Builder().apply {
                // The image URL becomes the media ID when present. When it is null, no ID is set.
                imageUrl?.let {
                    setMediaId(it)
                }
                setUri(videoUrl)
                setMimeType("video/*")
            }.build()
            holder.mediaSourceFactory.createMediaSource(mediaItem)
        }
        // imageUrl2, not imageUrl, is passed on as the cover image drawn over the surface.
        VideoContent(
            source, imageUrl2, videoPlaybackController, surfaceData, contentScale, modifier,
        )
    }

    @Composable
    fun VideoContent(
        source: MediaSource,
        imageUrl: String?,
        videoPlaybackController: PlaybackController,
        surfaceData: VideoPlayerComposablesControls,
        contentScale: ContentScale,
        modifier: Modifier,
    ) {
        // Plays this source and registers its stopping before the surface is laid out.
        PlayerContent(videoPlaybackController, source, surfaceData)
        // This is the same player that PlayerStopper stops and clears when this source is stopped.
        val player = videoPlaybackController.holder.player
        // Tracks the video size and whether the surface should be covered. Both are read below for
        // sizing and for the cover image.
        val presentationState = rememberPresentationState(player)

        // Display the player's video surface and an optional cover image.
        Box(
            modifier = modifier
        ) {
            // This wraps the PlayerSurface and adapts its size to match the video
            // dimensions.
            PlayerSurface(
                player = player,
                modifier = Modifier
                    .fillMaxSize()
                    .resizeWithContentScale(
                        contentScale,
                        presentationState.videoSizeDp,
                    ),
                surfaceType = SURFACE_TYPE_TEXTURE_VIEW
            )

            // Shows the image over the surface while it should be covered.
            if (presentationState.coverSurface && imageUrl != null) {
                AsyncImage(
                    imageUrl,
                    null,
                    Modifier.fillMaxSize(),
                    contentScale = contentScale,
                )
            }

            // The controls fill the whole box, so they are laid over both the surface and any
            // cover image.
            if (surfaceData.showControls()) {
                VideoControls(
                    videoPlaybackController,
                    Modifier.fillMaxSize(),
                )
            }

            // The progress bar is drawn along the bottom edge, across the full width, whenever
            // hidePlayerProgress() returns true.
            if (surfaceData.hidePlayerProgress()) {
                VideoProgress(
                    videoPlaybackController,
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                )
            }
        }
    }

    @Composable
    private fun PlayerContent(
        videoPlaybackController: PlaybackController,
        source: MediaSource,
        extensionData: VideoPlayerComposablesControls,
    ) {
        val player = videoPlaybackController.holder.player
        // This starts true, so the first start plays. PlayerStopper stores isPlaying here when
        // stopping, and the next start reads it, so a video that was paused stays paused.
        val playingState = remember { mutableStateOf(true) }
        val startState = remember { mutableStateOf(true) }
        // for restoring playing state
        SheetRenderer(source, null) {
            // The player takes this source and plays it when it was playing (first: true).
            videoPlaybackController.currentSource.set(source)
            // The source is set and prepared before any play call, so play always acts on this
            // source.
            player.setMediaSource(source)
            player.prepare()
            if (playingState.value) player.play()
            // As the last expression, this stopper is what the block yields. It shares
            // playingState with this composable.
            PlayerStopper(this, player, videoPlaybackController, source, playingState)
        }
    }
}
