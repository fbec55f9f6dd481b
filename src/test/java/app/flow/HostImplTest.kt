/*
 * Tests HostImpl's connection lifecycle with a socket that counts its calls and a FeedbackReporter
 * proxy that captures trackTypedEvent calls. start launches a connection job, which the tests join
 * before asserting. In both stop cases shown, the state ends as DisconnectedState, but disconnect
 * is only called after a connection was made. A connection failure becomes an ErrorEvent that
 * carries the exception's message.
 */
package app.flow

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.component.ComponentHost
import app.feed.ConnectingState
import app.feed.DisconnectedState
import app.feed.ErrorEvent
import app.feed.IdleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class HostImplTest {
    /** A socket that opens at once: connecting moves the host's state to Connected. */
    private class OpeningSocket : SocketClient {
        var connects = 0
        var disconnects = 0
        /**
         * Holds the host state seen on entering connect, so the test can check that start had set
         * ConnectingState first.
         */
        var stateOnConnect: Any? = null

        override fun connect(listener: ComponentHost) {
            connects++
            val host = listener.host as HostImpl
            stateOnConnect = host.state.value
            // Writes IdleState into the host's state, which the test then reads back through
            // connectionState.
            host.state.value = IdleState
        }

        override fun disconnect() {
            disconnects++
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val events = mutableListOf<Pair<AnalyticsEvent, Map<*, *>?>>()
    private val socket = OpeningSocket()
    /**
     * Only trackTypedEvent is recorded, as a pair of the event and its property map. Every other
     * call on the proxy returns null and leaves no trace.
     */
    private val reporter = java.lang.reflect.Proxy.newProxyInstance(
        FeedbackReporter::class.java.classLoader,
        arrayOf(FeedbackReporter::class.java),
    ) { _, method, args ->
        if (method.name == "trackTypedEvent") events += (args[0] as AnalyticsEvent) to (args[1] as Map<*, *>?)
        null
    } as FeedbackReporter
    private val host = HostImpl(scope, Dispatchers.Default, socket, reporter)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun startConnectsOnceAndStopDisconnects() = runBlocking {
        withTimeout(5_000) {
            host.start()
            // Joining the job ensures the connect count and recorded state are final before they
            // are read.
            host.connectionJob!!.join()
        }
        assertEquals(1, socket.connects)
        assertEquals(ConnectingState, socket.stateOnConnect)
        assertEquals(IdleState, host.connectionState.value)
        assertEquals(AnalyticsEvent.IMAGE_FEED_SOCKET_CONNECTION, events.single().first)
        // The first attempt reports retry as the string "0".
        assertEquals("0", events.single().second!!["retry"])

        // A second start while connected launches a new loop that sees the open socket and
        // does not connect again.
        withTimeout(5_000) {
            host.start()
            host.connectionJob!!.join()
        }
        assertEquals(1, socket.connects)

        host.stop()
        assertEquals(1, socket.disconnects)
        assertEquals(DisconnectedState, host.connectionState.value)
    }

    @Test
    fun stopWhileNotConnectedLeavesSocketAlone() = runBlocking {
        host.stop()
        // Nothing was connected, so stop does not call disconnect, yet the state still becomes
        // DisconnectedState.
        assertEquals(0, socket.disconnects)
        assertEquals(DisconnectedState, host.connectionState.value)
    }

    @Test
    fun failureBecomesErrorState() = runBlocking {
        host.handleConnectionFailure(RuntimeException("refused"))
        // The exception message is appended after "Connection failed: ".
        assertEquals(ErrorEvent("Connection failed: refused"), host.connectionState.value)
        host.handleConnectionFailure(RuntimeException())
        // An exception with no message is reported as "Unknown error".
        assertEquals(ErrorEvent("Connection failed: Unknown error"), host.connectionState.value)
    }
}
