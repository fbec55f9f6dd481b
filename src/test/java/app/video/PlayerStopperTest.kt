/*
 * Checks PlayerStopper.stopPlayback against an ExoPlayer run under Robolectric, with a
 * PlaybackController that shares the player's media source factory. playing() builds a source,
 * records it as the controller's current source, sets it on the player, prepares and plays it, and
 * idles the main looper so the player reports that it is playing. The first test stops the current
 * source; the second stops an older source after a newer one has taken its place.
 */
package app.video

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import effect.EffectScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlaybackController
import playback.VideoPlayerHolder

@RunWith(RobolectricTestRunner::class)
class PlayerStopperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val factory = DefaultMediaSourceFactory(context)
    private val player = ExoPlayer.Builder(context).setMediaSourceFactory(factory).build()
    private val controller = PlaybackController(VideoPlayerHolder(player, factory))
    /**
     * The scope object overrides nothing.
     */
    private val scope = object : EffectScope {}

    /**
     * Each call overwrites currentSource, so after two calls it holds only the second source.
     */
    private fun playing(url: String) = factory.createMediaSource(MediaItem.fromUri(url)).also {
        controller.currentSource.set(it)
        player.setMediaSource(it)
        player.prepare()
        player.play()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stoppingTheCurrentSourceStopsAndClearsThePlayerAndRemembersItWasPlaying() {
        val source = playing("https://assets.localhost/a.mp4")
        assertTrue(player.isPlaying)
        val wasPlaying = mutableStateOf(false)

        PlayerStopper(scope, player, controller, source, wasPlaying).stopPlayback()

        // The flag records that the player was playing when the stop was asked for.
        assertTrue(wasPlaying.value)
        assertFalse(player.isPlaying)
        assertNull(player.currentMediaItem)
        // The controller's current source is cleared as well as the player's media item.
        assertNull(controller.currentSource.get())
    }

    @Test
    fun stoppingASourceThatWasReplacedLeavesTheNewPlaybackRunning() {
        val old = playing("https://assets.localhost/a.mp4")
        playing("https://assets.localhost/b.mp4")
        val wasPlaying = mutableStateOf(false)

        PlayerStopper(scope, player, controller, old, wasPlaying).stopPlayback()

        // For a replaced source the flag is still set, while the newer item keeps playing in the
        // ready state with b's URI.
        assertTrue(wasPlaying.value)
        assertTrue(player.isPlaying)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals("https://assets.localhost/b.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
