/*
 * Drives ImagineSocketListener's callbacks by hand and checks that they reach HostImpl through the
 * ImagineSocketConnection's socketCallback. An open moves the host's state from DisconnectedState
 * to IdleState. A text frame is decoded into a JsonResponse and arrives on host.events. A close
 * moves the state back to DisconnectedState. The second test leaves connection.listener unset and
 * shows the callbacks then change nothing. JUnit builds fresh fields for each test, and tearDown
 * cancels the scope that the host and the collector run in.
 */
package app.flow

import app.feed.DisconnectedState
import app.feed.IdleState
import app.feedback.FeedbackReporter
import app.json.JsonResponse
import json.JsonSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ImagineSocketListenerTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Dynamic proxy whose handler returns null for every call, so the host gets a FeedbackReporter
     * without a real one behind it.
     */
    private val reporter = java.lang.reflect.Proxy.newProxyInstance(
        FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
    ) { _, _, _ -> null } as FeedbackReporter
    private val connection = ImagineSocketConnection(SessionHolder(OkHttpClient()), JsonSettings)
    private val host = HostImpl(scope, Dispatchers.Default, connection, reporter)
    /**
     * The listener only wraps the connection's callback, so its events go wherever
     * connection.listener points at the time.
     */
    private val listener = ImagineSocketListener(connection.socketCallback)
    /**
     * Inert socket; request() gives the Request that the handshake Response below is built on.
     */
    private val socket = object : WebSocket {
        override fun request() = Request.Builder().url("https://localhost/").build()
        override fun queueSize() = 0L
        override fun send(text: String) = false
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = false
        override fun cancel() {}
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun openMessageAndCloseReachTheHost() = runBlocking {
        // Must be set before onOpen: without it the callbacks have no host to reach, as the second
        // test shows.
        connection.listener = host.socketListener
        host.state.value = DisconnectedState
        // A 101 Switching Protocols response, the shape of a completed WebSocket handshake.
        listener.onOpen(socket, okhttp3.Response.Builder().request(socket.request())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(101).message("Switching").build())
        assertEquals(IdleState, host.state.value)

        val received = CompletableDeferred<Any?>()
        // UNDISPATCHED starts collecting right away, on this thread, before the frames below are
        // fed in, so the decoded message is not emitted before anyone listens.
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) { host.events.collect { received.complete(it) } }
        // An unparseable frame is dropped; the next valid one is decoded and handed on.
        listener.onMessage(socket, "not json")
        listener.onMessage(socket, """{"percentage_complete":50.0,"prompt":"a cat","full_prompt":"a cat","job_id":"j1",""" +
            """"request_id":"r1","section_id":null,"is_alteration":false,"moderated":false,""" +
            """"current_status":"running","image_id":null,"model_name":"m"}""")
        // Waits at most 5 seconds, so a frame that never arrives fails the test instead of hanging
        // it.
        val message = withTimeout(5_000) { received.await() } as JsonResponse
        assertEquals("a cat", message.prompt)
        // progress carries the frame's percentage_complete of 50.0.
        assertEquals(50.0, message.progress)
        job.cancel()

        // 1000 is the normal-closure code.
        listener.onClosed(socket, 1000, "done")
        assertEquals(DisconnectedState, host.state.value)
    }

    @Test
    fun withoutListenerCallbacksLeaveStateAlone() {
        host.state.value = DisconnectedState
        listener.onOpen(socket, okhttp3.Response.Builder().request(socket.request())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(101).message("Switching").build())
        // The identity check shows the state object was never replaced.
        assertTrue(host.state.value === DisconnectedState)
    }
}
