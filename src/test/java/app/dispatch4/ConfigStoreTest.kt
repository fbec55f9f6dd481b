package app.dispatch4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
        withTimeout(5_000) { store.suspendUntilReady() }
        val first = store.lastTick
        store.rate = 5
        val start = System.nanoTime()
        withTimeout(5_000) { store.suspendUntilReady() }
        // This wait was paced at 5 a second (200 ms after the first tick); the rate is then back at 20.
        assertTrue(store.lastTick - first >= 195_000_000L)
        assertEquals(20, store.rate)
        assertTrue(System.nanoTime() - start < 1_000_000_000L)
        assertNull(store.waiter)
        scope.cancel()
    }
}
