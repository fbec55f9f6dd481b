/*
 * Checks ConfigStore's pacing. suspendUntilReady suspends until the next tick, and lastTick
 * records tick times in nanoseconds. A rate set before a wait applies to that wait only and then
 * goes back to defaultRate. The second test calls tick itself on a store whose scope is already
 * cancelled, so only the test's ticks can release waiters.
 */
package app.dispatch4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigStoreTest {
    @Test
    fun waitsOutTheFrameBudgetAndResetsTheRate() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val store = ConfigStore(scope, defaultRate = 20)
        // The first wait provides a tick time to measure the next one from.
        withTimeout(5_000) { store.suspendUntilReady() }
        val first = store.lastTick
        store.rate = 5
        val start = System.nanoTime()
        withTimeout(5_000) { store.suspendUntilReady() }
        // This wait was paced at 5 a second (200 ms after the first tick); the rate is then back at 20.
        assertTrue(store.lastTick - first >= 195_000_000L)
        assertEquals(20, store.rate)
        // The slower wait must still end well within a second.
        assertTrue(System.nanoTime() - start < 1_000_000_000L)
        // No waiter stays registered once its wait has ended.
        assertNull(store.waiter)
        scope.cancel()
    }

    @Test
    fun aCancelledEarlierWaiterLeavesTheNewerOneToTheTick() = runBlocking {
        // A stopped scope: ticks come only from the test.
        val store = ConfigStore(CoroutineScope(Job().apply { cancel() }))
        // UNDISPATCHED runs each coroutine up to its suspension at once, so both are waiting
        // before the cancel and the tick.
        val earlier = launch(start = CoroutineStart.UNDISPATCHED) { store.suspendUntilReady() }
        val newer = async(start = CoroutineStart.UNDISPATCHED) { store.suspendUntilReady() }
        earlier.cancel()
        // One tick at the store's own clock must still reach the newer waiter even though the
        // earlier one was cancelled.
        store.tick(store.clock())
        withTimeout(5_000) { newer.await() }
    }
}
