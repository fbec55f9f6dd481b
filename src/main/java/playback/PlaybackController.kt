package playback

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.source.MediaSource
import app.video.controls.PlaybackState
import java.util.concurrent.atomic.AtomicReference

/** Shares [holder]'s player between the videos on screen; [currentSource] is the one it plays now. */
class PlaybackController(val holder: VideoPlayerHolder) {
    val currentSource: AtomicReference<MediaSource?> = AtomicReference(null)

    /**
     * A tap on the video: a playing video pauses, a paused one plays. [overlay] is shown and
     * [mark] tells which happened (the pause mark, the play mark).
     */
    fun toggle(overlay: MutableState<PlaybackState>, mark: MutableState<PlaybackState>) {
        val player = holder.player
        val shown = if (player.isPlaying) {
            player.pause()
            PlaybackState.ShowPause
        } else {
            player.play()
            PlaybackState.ShowPlay
        }
        mark.value = shown
        overlay.value = shown
    }
}
