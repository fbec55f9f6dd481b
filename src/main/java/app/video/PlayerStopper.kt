/*
 * Stops shared playback for one media source. It first records whether the player was playing, so
 * that a later start can resume in the same state.
 */
package app.video

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import effect.EffectScope
import effect.Stoppable
import playback.PlaybackController

class PlayerStopper(
    scope: EffectScope,
    private val player: ExoPlayer,
    private val controller: PlaybackController,
    private val source: MediaSource,
    private val playingState: MutableState<Boolean>,
) : Stoppable {
    override fun stopPlayback() {
        player.let { new ->
            // save playing before the player is stopped (which will make playing false)
            playingState.value = new.isPlaying
            // Tears down the controller's player only while it still holds this source. If another
            // source has taken over since, it is left untouched.
            if (controller.currentSource.get() == source) {
                controller.holder.player.run {
                    stop()
                    clearMediaItems()
                    controller.currentSource.set(null)
                }
            }
        }
    }

}
