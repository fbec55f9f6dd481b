package app.anim

import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The flag is raised on the frame after the setter runs, and only while enabled and visible. */
class DelayedFlagSetterTest {
    @Test
    fun theFlagIsRaisedOnTheNextFrameOnlyWhileVisible() = runBlocking {
        val clock = BroadcastFrameClock()
        val visible = mutableStateOf(true)
        val flag = mutableStateOf(false)
        val job = launch(clock) { DelayedFlagSetter(true, visible, flag).run() }
        yield()
        assertFalse(flag.value)
        clock.sendFrame(1L)
        withTimeout(30_000) { job.join() }
        assertTrue(flag.value)

        val hidden = mutableStateOf(false)
        val flag2 = mutableStateOf(false)
        // Not visible: returns at once without waiting for a frame, leaving the flag down.
        withTimeout(30_000) { launch(clock) { DelayedFlagSetter(true, hidden, flag2).run() }.join() }
        assertFalse(flag2.value)
    }
}
