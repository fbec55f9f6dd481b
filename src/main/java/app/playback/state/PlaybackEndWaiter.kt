/*
 * Mirrors one media item's ExoPlayer playback state into a Compose MutableState, and reports ENDED
 * only after READY has been seen. awaitEnd installs the player listener and suspends until its
 * coroutine is cancelled.
 */
package app.playback.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.listen
import androidx.media3.exoplayer.ExoPlayer
import app.media.ui.ComposeHelpers
import kotlin.jvm.internal.Ref

class PlaybackEndWaiter(
    val player: ExoPlayer,
    val mediaId: String
) {
    val playbackState: MutableState<DarkThemeColors> = mutableStateOf(
        run {
            val current = ComposeHelpers.toPlayerState(player)
            // An ENDED state left over when the waiter is created starts as IDLE, so it is not
            // mistaken for a fresh end.
            if (current == DarkThemeColors.ENDED) DarkThemeColors.IDLE else current
        }
    )

    suspend fun awaitEnd(): Nothing {
        // This flag is shared with the listener and records whether READY has been observed.
        val readySeen = Ref.BooleanRef()
        player.listen(PlaybackStateListener(this, readySeen) as Player.(Player.Events) -> Unit)
    }
}
