/*
 * Runs MapStateCollector against a PagerState and a three-entry map, and checks that the selected
 * state follows the pager's current page in key order. Page 1 selects "b", and after a scroll to
 * page 2 it selects "c".
 */
package app.places

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class MapStateCollectorTest {
    @Test
    fun selectedPlaceFollowsThePager() = runBlocking {
        val pager = PagerState(currentPage = 1) { 3 }
        val coordinates = linkedMapOf("a" to 1.0, "b" to 2.0, "c" to 3.0)
        val selected = mutableStateOf<Any?>(null)
        // UNDISPATCHED starts collection before the first wait, so the collector sees the pager's
        // initial page.
        val job = launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { MapStateCollector(pager, coordinates, selected)(this) }
        try {
            withTimeout(5000) { while (selected.value != "b") yield() }
            // Without a layout the pager takes the page at once.
            pager.requestScrollToPage(2)
            // Outside a composition, Snapshot.sendApplyNotifications is what delivers the pager's
            // state change to snapshot observers. The loop repeats it and yields until the
            // collector reacts.
            withTimeout(5000) { while (selected.value != "c") { Snapshot.sendApplyNotifications(); yield() } }
        } finally {
            job.cancel()
        }
        assertEquals("c", selected.value)
    }
}
