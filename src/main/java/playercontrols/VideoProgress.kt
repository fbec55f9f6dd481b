package playercontrols

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import playback.PlaybackController

/** How often the bar reads the player's position. */
private const val POLL_MS = 200L

/**
 * The played share of the video as a thin bar, read from the player while the bar is shown. An
 * unknown or zero duration shows an empty bar.
 */
@Composable
fun VideoProgress(controller: PlaybackController, modifier: Modifier) {
    val player = controller.holder.player
    var fraction by remember(player) { mutableFloatStateOf(playedFraction(player)) }
    LaunchedEffect(player) {
        while (true) {
            fraction = playedFraction(player)
            delay(POLL_MS)
        }
    }
    LinearProgressIndicator(
        progress = { fraction },
        modifier = modifier,
        color = Color.White,
        trackColor = Color.White.copy(alpha = 0.3f),
    )
}

internal fun playedFraction(player: Player): Float {
    val duration = player.duration
    if (duration <= 0L) return 0f
    return (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f)
}
