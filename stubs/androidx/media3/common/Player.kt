// Stand-in for androidx.media3.common.Player (Media3, not served): the player interface the app drives.
package androidx.media3.common

interface Player {
    val playbackState: Int
    val isPlaying: Boolean
    var playWhenReady: Boolean
    val currentMediaItem: MediaItem?
    val currentPosition: Long
    val duration: Long
    var repeatMode: Int
    var volume: Float

    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun play()
    fun pause()
    fun seekTo(positionMs: Long)
    fun stop()
    fun clearMediaItems()
    fun release()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    /**
     * This stub's Listener has only four callbacks; Media3's Player.Listener has many more, such
     * as onPlayerError, which cannot be overridden here.
     */
    interface Listener {
        fun onEvents(player: Player, events: Events) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    }

    /** The set of EVENT_* constants that changed together. */
    class Events(private val events: Set<Int>) {
        fun contains(event: Int): Boolean = event in events

        fun containsAny(vararg events: Int): Boolean = events.any { it in this.events }

        fun size(): Int = events.size

        override fun toString(): String = "Events$events"
    }

    companion object {
        const val STATE_IDLE: Int = 1
        const val STATE_BUFFERING: Int = 2
        const val STATE_READY: Int = 3
        const val STATE_ENDED: Int = 4

        const val EVENT_MEDIA_ITEM_TRANSITION: Int = 1
        const val EVENT_PLAYBACK_STATE_CHANGED: Int = 4
        const val EVENT_PLAY_WHEN_READY_CHANGED: Int = 5
        const val EVENT_IS_PLAYING_CHANGED: Int = 7
        const val EVENT_REPEAT_MODE_CHANGED: Int = 8
        const val EVENT_VOLUME_CHANGED: Int = 22

        const val REPEAT_MODE_OFF: Int = 0
        const val REPEAT_MODE_ONE: Int = 1
        const val REPEAT_MODE_ALL: Int = 2

        const val MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED: Int = 3
    }
}
