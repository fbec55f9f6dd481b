package app.video

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player

/** A video's player with its sound switch: [muted] sets the player's volume to 0, unmuting back to 1. */
class VideoPlayback(val player: Player) {
    private val mutedState = mutableStateOf(player.volume == 0f)

    var muted: Boolean
        get() = mutedState.value
        set(value) {
            mutedState.value = value
            player.volume = if (value) 0f else 1f
        }
}
