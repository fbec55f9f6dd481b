/*
 * Calls the chat list's two effects directly as suspend functions, with plain Compose state
 * holders, and checks the state they write rather than any UI. The first test times how long the
 * empty-state flag takes to turn on. The second checks that a retry with an unchanged item count
 * only marks the count as seen.
 */
package app.chat4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat list's effects: the empty-state delay and the retry count bookkeeping. */
class ChatEffectsTest {
    @Test
    fun emptyStateShowsOnlyWhenEnabledAndEmpty() = runBlocking {
        val visible = mutableStateOf(true)
        DelayedVisibilityEffect(enabled = true, items = persistentListOf("row"), visible = visible)
        // With a row in the list, the effect sets visible to false even though it started as true.
        assertFalse(visible.value)
        DelayedVisibilityEffect(enabled = false, items = persistentListOf<String>(), visible = visible)
        assertFalse(visible.value)
        val started = System.nanoTime()
        DelayedVisibilityEffect(enabled = true, items = persistentListOf<String>(), visible = visible)
        assertTrue(visible.value)
        // Showing the empty state comes only after at least 300 ms, measured here as 300_000_000
        // ns.
        assertTrue(System.nanoTime() - started >= 300_000_000L)
    }

    @Test
    fun retryWithoutAdvanceStoresTheCountAndLeavesTheListAlone() = runBlocking {
        val list = LazyListState(firstVisibleItemIndex = 2)
        val stored = mutableIntStateOf(3)
        val counted = mutableStateOf(false)
        val flag = mutableStateOf(true)
        // Same count as stored, no auto advance: nothing to scroll to.
        AutoRetryEffect(3, false, list, stored, counted, flag, mutableStateOf(5))
        assertEquals(3, stored.intValue)
        assertTrue(counted.value)
        assertTrue(flag.value)
        // The index is still 2, so the effect did not scroll the list.
        assertEquals(2, list.firstVisibleItemIndex)
    }
}
