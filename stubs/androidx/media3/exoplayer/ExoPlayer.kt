// Stand-in for androidx.media3.exoplayer.ExoPlayer (Media3, not served): a Player built by ExoPlayer.Builder.
package androidx.media3.exoplayer

import android.content.Context
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource

interface ExoPlayer : Player {
    fun setMediaSource(mediaSource: MediaSource)

    class Builder(private val context: Context) {
        private var mediaSourceFactory: MediaSource.Factory? = null
        private var looper: Looper? = null

        fun setMediaSourceFactory(mediaSourceFactory: MediaSource.Factory): Builder =
            apply { this.mediaSourceFactory = mediaSourceFactory }

        fun setLooper(looper: Looper): Builder = apply { this.looper = looper }

        // Media3's build throws on a second call; this stub builds again, each time a player that
        // decodes nothing.
        fun build(): ExoPlayer =
            StandInExoPlayer(looper ?: Looper.myLooper() ?: Looper.getMainLooper(), mediaSourceFactory)
    }
}
