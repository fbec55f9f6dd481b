/*
 * Checks SendMessageLambda, which sends a JSON object through the host and reports the outcome as
 * a Result. When the host is IdleState and the SessionHolder has a socket, the object goes out as
 * one compact JSON text frame on that socket. When there is no socket, the call returns a failure
 * with the message "Failed to send message" and writes nothing. The short connect timeout keeps
 * the failing case to about 200 ms.
 */
package app.flow

import app.feed.IdleState
import app.feedback.FeedbackReporter
import json.JsonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds

class SendMessageLambdaTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val reporter = java.lang.reflect.Proxy.newProxyInstance(
        FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
    ) { _, _, _ -> null } as FeedbackReporter
    private val holder = SessionHolder(OkHttpClient())
    private val connection = ImagineSocketConnection(holder, JsonSettings)
    /**
     * With a 200 ms connectTimeout, the connect attempt in the second test gives up quickly.
     */
    private val host = HostImpl(scope, Dispatchers.Default, connection, reporter, connectTimeout = 200.milliseconds)
    /**
     * Records each text frame handed to the socket, in order.
     */
    private val sent = mutableListOf<String>()
    private val socket = object : WebSocket {
        override fun request() = Request.Builder().url("https://localhost/").build()
        override fun queueSize() = 0L
        // Returning true reports the frame as accepted, which the success case depends on.
        override fun send(text: String): Boolean { sent += text; return true }
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = false
        override fun cancel() {}
    }
    /**
     * buildJsonObject keeps insertion order, so the encoded text lists type before requestId.
     */
    private val message = buildJsonObject { put("type", JsonPrimitive("subscribe")); put("requestId", JsonPrimitive("r1")) }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun messageGoesOutOnTheOpenSocketAsJson() = runBlocking {
        // IdleState plus a socket in the holder stand for an already open connection.
        host.state.value = IdleState
        holder.webSocket = socket
        assertTrue(SendMessageLambda(host, message)().isSuccess)
        // Compact encoding: no spaces between keys and values.
        assertEquals(listOf("""{"type":"subscribe","requestId":"r1"}"""), sent)
    }

    @Test
    fun withoutASocketTheSendFailsInsteadOfThrowing() = runBlocking {
        // Not connected: connect() times out, the send is still tried and fails.
        val result = SendMessageLambda(host, message)()
        // The failure comes back inside the Result instead of being thrown.
        assertEquals("Failed to send message", result.exceptionOrNull()?.message)
        assertTrue(sent.isEmpty())
    }
}
