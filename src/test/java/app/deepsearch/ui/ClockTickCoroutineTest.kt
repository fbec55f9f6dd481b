/*
 * Tests clockTickCoroutine, which returns a function that runs on a coroutine scope and advances a
 * Compose state holding the current time while the search is active. An inactive search, or one
 * without a start, must return at once and leave the clock untouched. An active one must move the
 * clock forward.
 */
package app.deepsearch.ui

import androidx.compose.runtime.mutableStateOf
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import model.ActivityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalTime::class)
class ClockTickCoroutineTest {
    private fun state(active: Boolean) = object : ActivityState {
        override fun isActive() = active
    }

    @Test
    fun anInactiveSearchOrOneWithoutStartLeavesTheClock() = runBlocking {
        val start = Instant.fromEpochSeconds(0)
        val now = mutableStateOf(start)
        // Both calls must return, or runBlocking would never finish.
        clockTickCoroutine(state(false), start, now)(this)
        clockTickCoroutine(state(true), null, now)(this)
        assertEquals(start, now.value)
    }

    @Test
    fun aRunningSearchTicksEverySecond() = runBlocking {
        val start = Instant.fromEpochSeconds(0)
        val now = mutableStateOf(start)
        val job = launch { clockTickCoroutine(state(true), start, now)(this) }
        // yield lets the launched ticker run on runBlocking's single thread, and the wait gives up
        // after 3 s.
        withTimeout(3000) { while (now.value == start) yield() }
        // The ticker keeps going while the search is active, so it is cancelled before the
        // assertion.
        job.cancel()
        assertTrue(now.value > start)
    }
}
