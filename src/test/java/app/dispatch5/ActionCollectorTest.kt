/*
 * Checks ActionCollector as a flow collector that acts on a Compose state, in four of its
 * integer-selected cases. Case 1 adds each emitted float to an Offset's x, and case 0 runs the
 * function the state holds. Case 2 runs that function only on true, and case 3 passes it each
 * emitted number truncated to an Int.
 */
package app.dispatch5

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ActionCollectorTest {
    @Test
    fun dragDeltaMovesOnlyXAndKeepsANegativeY() = runBlocking {
        val state = mutableStateOf<Any?>(Offset(10f, -1f))
        // 2.5 and -0.5 add up to 2, so x goes from 10 to 12 while y stays at -1.
        flowOf(2.5f, -0.5f).collect(ActionCollector(state, 1))
        assertEquals(Offset(12f, -1f), state.value)
    }

    @Test
    fun eachEmissionRunsTheFunctionHeldAtThatMoment() = runBlocking {
        val calls = mutableListOf<String>()
        val state = mutableStateOf<Any?>({ calls += "first" })
        // The state is read on each emission rather than when the collector is built, so the
        // swapped lambda is the one that runs.
        flowOf(Unit, Unit).collect(ActionCollector(state, 0).also { collector ->
            // Swapped after the collector is built: the newer function must be the one run.
            state.value = { calls += "second" }
        })
        assertEquals(listOf("second", "second"), calls)
    }

    @Test
    fun booleanCaseFiresOnlyOnTrueAndIndexCaseTruncates() = runBlocking {
        var fired = 0
        flowOf(false, true, false).collect(ActionCollector(mutableStateOf<Any?>({ fired++ }), 2))
        assertEquals(1, fired)
        val indices = mutableListOf<Any?>()
        // 2.9 truncates to 2 and 0.2f to 0, so a Double and a Float both become Int indices.
        flowOf(2.9, 0.2f).collect(ActionCollector(mutableStateOf<Any?>({ i: Any? -> indices += i }), 3))
        assertEquals(listOf<Any?>(2, 0), indices)
    }
}
