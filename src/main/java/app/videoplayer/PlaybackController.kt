package app.videoplayer

import androidx.media3.common.Player

/** Plays and pauses a video's [player]. */
class PlaybackController(val player: Player) {
    val isPlaying: Boolean get() = player.isPlaying

    /** Pauses a playing video, else plays it; answers whether it now plays. */
    fun toggle(): Boolean {
        val play = !player.isPlaying
        if (play) player.play() else player.pause()
        return play
    }
}
