package playercontrols

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import playback.PlaybackController

/**
 * Play/pause over the whole video: a tap pauses a playing video and plays a paused one. While
 * the video is paused a play triangle shows in the middle.
 */
@Composable
fun VideoControls(controller: PlaybackController, modifier: Modifier) {
    val player = controller.holder.player
    var isPlaying by remember(player) { mutableStateOf(player.isPlaying) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                // The remembered state follows the player, whoever started or stopped it.
                isPlaying = playing
            }
        }
        player.addListener(listener)
        isPlaying = player.isPlaying
        onDispose { player.removeListener(listener) }
    }
    Box(
        modifier = modifier.clickable { if (player.isPlaying) player.pause() else player.play() },
        contentAlignment = Alignment.Center,
    ) {
        if (!isPlaying) {
            Canvas(Modifier.size(48.dp)) {
                val triangle = Path().apply {
                    moveTo(size.width * 0.25f, 0f)
                    lineTo(size.width, size.height / 2f)
                    lineTo(size.width * 0.25f, size.height)
                    close()
                }
                drawPath(triangle, Color.White)
            }
        }
    }
}
