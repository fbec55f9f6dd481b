package app.flow

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FlowUtilsTest {
    @Test
    fun maskSixKeepsReplayAndDefaultsTheRest() = runBlocking {
        val updates = FlowUtils.create(1, 0, null, 6)
        updates.emit("a")
        updates.emit("b")
        // Replay 1: a late collector sees only the latest value; bit 1 drops the given replay.
        assertEquals("b", FlowUtils.first(updates))
        assertEquals(listOf("b"), updates.replayCache)
        val noReplay = FlowUtils.create(5, 0, null, 7)
        noReplay.emit("x")
        assertFalse(noReplay.replayCache.isNotEmpty())
    }
}
