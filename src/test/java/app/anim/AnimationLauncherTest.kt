package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A staggered, endlessly reversing animation of one element. */
class AnimationLauncherTest {
    /** A frame clock that gives a frame every 16 ms of animation time, as soon as it is asked. */
    private class TickClock : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun startsAfterItsShareOfTheDurationThenSwingsBetweenStartAndFraction() = runBlocking(TickClock()) {
        val animatable = Animatable(0f)
        val config = AnimationConfig(mutableIntStateOf(400), mutableIntStateOf(4), mutableStateOf<Any?>(LinearEasing))
        val started = System.nanoTime()
        // The third of four elements waits 400 / 4 * 2 = 200 ms before it starts.
        AnimationLauncher(config, 2, animatable, 0.8f).run(this)
        assertTrue((System.nanoTime() - started) / 1_000_000 >= 200)
        assertEquals(0f, animatable.value)

        val seen = mutableListOf<Float>()
        repeat(120) {
            yield()
            seen += animatable.value
        }
        coroutineContext.cancelChildren()
        val top = seen.indexOfFirst { it >= 0.79f }
        // It reaches the fraction, never passes it, and then turns back toward the start.
        assertTrue(top >= 0)
        assertTrue(seen.all { it <= 0.8f + 1e-4f })
        assertTrue(seen.drop(top).any { it < 0.5f })
    }
}
