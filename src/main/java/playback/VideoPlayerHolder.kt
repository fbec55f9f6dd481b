package playback

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/** The app's one video player and the factory that turns media items into its sources. */
class VideoPlayerHolder(
    val player: ExoPlayer,
    val mediaSourceFactory: MediaSource.Factory,
) {
    /** The player, under the name the media actions read it by. */
    fun current(): ExoPlayer = player
}
