/*
 * Composes VideoPlayer in a 200×200 off-screen scene with an ExoPlayer and checks that taps toggle
 * playback. The controls object turns controls on and hides the progress bar. tap sends a press
 * and a release at one point, idles the main looper so the player's state changes land, and
 * renders again so the next frame sees them. Playback is expected to start by itself after the
 * first render and a looper idle.
 */
package app.video

import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlaybackController
import playback.VideoPlayerHolder
import playerconfig.VideoPlayerComposablesControls

@RunWith(RobolectricTestRunner::class)
class VideoPlayerComposablesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val factory = DefaultMediaSourceFactory(context)
    private val player = ExoPlayer.Builder(context).setMediaSourceFactory(factory).build()
    private val controller = PlaybackController(VideoPlayerHolder(player, factory))
    /**
     * Both overrides return true, so the player is composed with its controls shown and its
     * progress hidden.
     */
    private val withControls = object : VideoPlayerComposablesControls {
        override fun showControls() = true
        override fun hidePlayerProgress() = true
    }

    private fun tap(scene: ImageComposeScene) {
        // The point (100, 100) lies inside the player, which fills the whole scene.
        scene.sendPointerEvent(PointerEventType.Press, Offset(100f, 100f))
        scene.sendPointerEvent(PointerEventType.Release, Offset(100f, 100f))
        shadowOf(Looper.getMainLooper()).idle()
        scene.render()
    }

    @Test
    fun aTapOnThePlayerPausesItsVideoAndTheNextTapPlaysItAgain() {
        val scene = ImageComposeScene(200, 200) {
            VideoPlayerComposables(controller.holder).VideoPlayer(
                "https://assets.localhost/a.mp4", null, null, withControls, ContentScale.Crop,
                Modifier.fillMaxSize(), controller,
            )
        }
        // The first render composes the player, and the idle then lets it start, since isPlaying
        // is checked straight afterwards.
        scene.render()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)
        tap(scene)
        assertFalse(player.isPlaying)
        tap(scene)
        assertTrue(player.isPlaying)
        scene.close()
    }
}
