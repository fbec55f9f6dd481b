/*
 * Copies the playback state of the waiter's own media item into its playbackState, one player
 * event at a time. The readySeen flag is shared across calls through the Ref, so whether READY was
 * ever reached carries from one event to the next.
 */
package app.playback.state

import androidx.media3.common.Player
import app.media.ui.ComposeHelpers
import kotlin.jvm.internal.Ref

/**
 * The player listener of [PlaybackEndWaiter] (case 0 of the merged PlayerCallbackLambda): follows
 * the playback state of the waiter's media item into [PlaybackEndWaiter.playbackState].
 */
class PlaybackStateListener(
    private val waiter: PlaybackEndWaiter,
    private val readySeen: Ref.BooleanRef,
) : (Player, Player.Events) -> Unit {
    override fun invoke(player: Player, events: Player.Events) {
        val currentMediaItem = waiter.player.currentMediaItem
        // Events that arrive while the player holds another item, or no item at all, are ignored.
        if ((currentMediaItem?.mediaId ?: null) != waiter.mediaId) {
            return
        }
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            val state = ComposeHelpers.toPlayerState(waiter.player)
            if (state == DarkThemeColors.READY) {
                readySeen.element = true
            }
            // An ENDED state that arrives before any READY is stored as IDLE. Once READY has been
            // seen, ENDED passes through unchanged.
            if (state == DarkThemeColors.ENDED && !readySeen.element) {
                waiter.playbackState.value = DarkThemeColors.IDLE
            } else {
                waiter.playbackState.value = state
            }
        }
    }
}
