package playback

import androidx.media3.exoplayer.source.MediaSource
import java.util.concurrent.atomic.AtomicReference

/** Shares [holder]'s player between the videos on screen; [currentSource] is the one it plays now. */
class PlaybackController(val holder: VideoPlayerHolder) {
    val currentSource: AtomicReference<MediaSource?> = AtomicReference(null)
}
