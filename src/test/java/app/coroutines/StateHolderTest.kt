/*
 * StateHolder is checked in two roles. updateValue publishes a PermissionRequest on state and
 * suspends until approve or deny, returning true or false, after which state goes back to null; a
 * newer request cancels the caller still waiting on the one it replaces. getState and setState
 * keep a state that moves forward: a lower ActiveState or InitialState is ignored, after
 * ClosedState a lower ActiveState is taken, and FinishedState is not left.
 */
package app.coroutines

import app.permissions.PermissionRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StateHolderTest {
    @Test
    fun aPermissionRequestWaitsForItsAnswer() = runBlocking {
        val holder = StateHolder(1)
        // Started with async so the test can answer while updateValue is suspended.
        val answer = async { holder.updateValue("camera") }
        val request = withTimeout(30_000) { holder.state.filterIsInstance<PermissionRequest>().first() }
        assertEquals("camera", request.permission)
        request.approve()
        assertEquals(true, withTimeout(30_000) { answer.await() })
        // Once answered, state holds no request.
        assertNull(holder.state.value)
    }

    @Test
    fun aNewerRequestCancelsTheOneItReplacesAndCanBeDenied() = runBlocking {
        val holder = StateHolder(1)
        val first = async { holder.updateValue("camera") }
        withTimeout(30_000) { holder.state.filterIsInstance<PermissionRequest>().first { it.permission == "camera" } }
        val second = async { holder.updateValue("microphone") }
        val request = withTimeout(30_000) {
            holder.state.filterIsInstance<PermissionRequest>().first { it.permission == "microphone" }
        }
        // join waits for the first caller to end; it ends cancelled rather than with an answer.
        withTimeout(30_000) { first.join() }
        assertTrue(first.isCancelled)
        request.deny()
        assertEquals(false, withTimeout(30_000) { second.await() })
    }

    @Test
    fun anOpenStoreOnlyMovesForward() {
        val holder = StateHolder(0)
        assertEquals(InitialState, holder.getState())
        holder.setState(ActiveState(2))
        // ActiveState(1) is lower than 2, so it is ignored.
        holder.setState(ActiveState(1))
        assertEquals(ActiveState(2), holder.getState())
        // Going back to InitialState is ignored as well.
        holder.setState(InitialState)
        assertEquals(ActiveState(2), holder.getState())
        holder.setState(ClosedState)
        // After ClosedState, ActiveState(1) is accepted even though it is lower than 2.
        holder.setState(ActiveState(1))
        assertEquals(ActiveState(1), holder.getState())
        holder.setState(FinishedState)
        // After FinishedState, ActiveState(3) is ignored.
        holder.setState(ActiveState(3))
        assertEquals(FinishedState, holder.getState())
    }
}
