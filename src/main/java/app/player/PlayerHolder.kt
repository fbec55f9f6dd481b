package app.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** Owns the app's one video player, built on first use. */
class PlayerHolder(private val context: Context) {
    private var player: ExoPlayer? = null

    /** The shared player (built now if none was built yet). */
    @Synchronized
    fun current(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also { player = it }
}
