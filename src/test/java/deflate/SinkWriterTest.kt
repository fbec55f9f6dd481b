/*
 * Opens a real OkHttp WebSocket to MockWebServer and runs SinkWriter against it once in its
 * "cancel" mode and once with its default constructor. Latches wait up to five seconds for the
 * open and failure callbacks, so a missing callback fails the test instead of hanging it.
 */
package deflate

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SinkWriterTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun cancelModeFailsTheSocketAndWriterModeThenStops() {
        // The server side upgrades to a WebSocket with a listener that does nothing.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {}))
        val opened = CountDownLatch(1)
        val failed = CountDownLatch(1)
        val socket = OkHttpClient().newWebSocket(Request.Builder().url(server.url("/ws")).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = opened.countDown()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = failed.countDown()
        }) as RealWebSocket
        assertTrue(opened.await(5, TimeUnit.SECONDS))

        // Cancel mode returns -1 and makes the socket report a failure to its listener.
        assertEquals(-1L, SinkWriter("cancel", socket).runOnce())
        assertTrue(failed.await(5, TimeUnit.SECONDS))
        // Sending on the failed socket comes before the second writer runs, and that writer also
        // returns -1.
        socket.send("after cancel")
        assertEquals(-1L, SinkWriter(socket).runOnce())
    }
}
