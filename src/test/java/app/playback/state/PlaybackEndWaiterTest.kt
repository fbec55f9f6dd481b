/*
 * Runs two PlaybackEndWaiter collectors on one ExoPlayer, one for each media id. Only the waiter
 * whose id matches the loaded item follows the player from BUFFERING to READY. The other waiter
 * stays IDLE.
 */
package app.playback.state

import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Playback state as a video screen waits on it: only the awaited media item counts. */
@RunWith(RobolectricTestRunner::class)
class PlaybackEndWaiterTest {
    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()

    @Test
    fun theAwaitedItemIsFollowedToReadyWhileAnotherItemsWaiterStaysIdle() = runBlocking {
        val waiter = PlaybackEndWaiter(player, "clip-1")
        val other = PlaybackEndWaiter(player, "clip-2")
        val jobs = listOf(waiter, other).map {
            // UNDISPATCHED lets each waiter start listening before the player is given any item.
            launch(start = CoroutineStart.UNDISPATCHED) { PlaybackEndSuspendLambda(it).invoke() }
        }

        player.setMediaItem(MediaItem.Builder().setMediaId("clip-1").setUri("https://assets.localhost/a.mp4").build())
        player.prepare()
        // Right after prepare, before the looper runs, the matching waiter already reports
        // BUFFERING.
        assertEquals(DarkThemeColors.BUFFERING, waiter.playbackState.value)
        // Idling the main looper runs the player's pending work, which takes the item to ready.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DarkThemeColors.READY, waiter.playbackState.value)
        // The player did change state, but for an item with another id, so this waiter ignored it.
        assertEquals(DarkThemeColors.IDLE, other.playbackState.value)
        jobs.forEach { it.cancel() }
    }
}
