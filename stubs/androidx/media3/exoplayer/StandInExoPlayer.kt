// Stand-in player for androidx.media3.exoplayer.ExoPlayer (Media3, not served). It decodes nothing: it
// keeps the media item, moves IDLE -> BUFFERING -> READY on its looper after prepare(), counts the
// playback position on the clock while playing, and tells its listeners of every change.
package androidx.media3.exoplayer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import java.util.concurrent.CopyOnWriteArrayList

internal class StandInExoPlayer(
    looper: Looper,
    private val mediaSourceFactory: MediaSource.Factory?,
) : ExoPlayer {
    private val handler = Handler(looper)
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    private var released = false
    private var positionBaseMs = 0L
    private var playingSinceMs = -1L

    override var playbackState: Int = Player.STATE_IDLE
        private set

    override var currentMediaItem: MediaItem? = null
        private set

    override val isPlaying: Boolean
        get() = playWhenReady && playbackState == Player.STATE_READY

    override var playWhenReady: Boolean = false
        set(value) {
            if (field == value) return
            val wasPlaying = isPlaying
            field = value
            notify(setOf(Player.EVENT_PLAY_WHEN_READY_CHANGED), wasPlaying)
        }

    override val currentPosition: Long
        get() = positionBaseMs + if (playingSinceMs >= 0) SystemClock.elapsedRealtime() - playingSinceMs else 0L

    /** Unknown: nothing is decoded, so no media reports its length. */
    override val duration: Long = TIME_UNSET

    /**
     * Every assignment notifies listeners, even of the mode already set; Media3's ExoPlayer
     * reports only a change of repeat mode.
     */
    override var repeatMode: Int = Player.REPEAT_MODE_OFF
        set(value) {
            field = value
            notify(setOf(Player.EVENT_REPEAT_MODE_CHANGED), isPlaying)
        }

    /**
     * Every assignment notifies after clamping to 0..1, even when the volume is unchanged; Media3
     * reports only a real change.
     */
    override var volume: Float = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
            notify(setOf(Player.EVENT_VOLUME_CHANGED), isPlaying)
        }

    override fun setMediaSource(mediaSource: MediaSource) = setMediaItem(mediaSource.mediaItem)

    override fun setMediaItem(mediaItem: MediaItem) {
        checkNotReleased()
        val item = mediaSourceFactory?.createMediaSource(mediaItem)?.mediaItem ?: mediaItem
        currentMediaItem = item
        positionBaseMs = 0L
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime()
        for (listener in listeners) listener.onMediaItemTransition(item, Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        notify(setOf(Player.EVENT_MEDIA_ITEM_TRANSITION), isPlaying)
    }

    override fun prepare() {
        checkNotReleased()
        // With no media item this stub stays IDLE; Media3's ExoPlayer instead moves to ENDED when
        // prepared with an empty playlist.
        if (currentMediaItem == null || playbackState != Player.STATE_IDLE) return
        setState(Player.STATE_BUFFERING)
        // The media is "loaded" on the next turn of the player's looper.
        handler.post { if (!released && playbackState == Player.STATE_BUFFERING) setState(Player.STATE_READY) }
    }

    override fun play() {
        playWhenReady = true
    }

    override fun pause() {
        playWhenReady = false
    }

    /**
     * A seek here reports no event to listeners, unlike Media3, which reports a position
     * discontinuity.
     */
    override fun seekTo(positionMs: Long) {
        positionBaseMs = positionMs.coerceAtLeast(0L)
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime()
    }

    override fun stop() {
        setState(Player.STATE_IDLE)
    }

    override fun clearMediaItems() {
        currentMediaItem = null
        positionBaseMs = 0L
        setState(Player.STATE_ENDED.takeIf { playbackState != Player.STATE_IDLE } ?: Player.STATE_IDLE)
        for (listener in listeners) listener.onMediaItemTransition(null, Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED)
        notify(setOf(Player.EVENT_MEDIA_ITEM_TRANSITION), isPlaying)
    }

    override fun release() {
        if (released) return
        stop()
        released = true
        listeners.clear()
        handler.removeCallbacksAndMessages(null)
    }

    override fun addListener(listener: Player.Listener) {
        if (!released) listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    private fun setState(state: Int) {
        if (playbackState == state) return
        val wasPlaying = isPlaying
        playbackState = state
        for (listener in listeners) listener.onPlaybackStateChanged(state)
        notify(setOf(Player.EVENT_PLAYBACK_STATE_CHANGED), wasPlaying)
    }

    /** Updates the play clock and reports [events] (plus a playing change) to the listeners. */
    private fun notify(events: Set<Int>, wasPlaying: Boolean) {
        val playing = isPlaying
        val all = if (playing != wasPlaying) {
            if (playing) playingSinceMs = SystemClock.elapsedRealtime()
            else if (playingSinceMs >= 0) {
                positionBaseMs += SystemClock.elapsedRealtime() - playingSinceMs
                playingSinceMs = -1L
            }
            for (listener in listeners) listener.onIsPlayingChanged(playing)
            events + Player.EVENT_IS_PLAYING_CHANGED
        } else events
        val reported = Player.Events(all)
        for (listener in listeners) listener.onEvents(this, reported)
    }

    private fun checkNotReleased() = check(!released) { "Player is released" }

    private companion object {
        const val TIME_UNSET: Long = Long.MIN_VALUE + 1
    }
}
