/*
 * Builds the User-Agent interceptor from a user agent factory and a set of "name: value" header
 * lines, adds it to a plain OkHttpClient and sends requests to a MockWebServer. Every request gets
 * a User-Agent starting "ai.x.grom/" and a non-empty x-xai-request-id. The custom line "x-team:
 * grok" is added to a ListConversations call but not to a CreateSession call.
 */
package app.core2

import app.init.UserAgentFactory
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wiring.BinaryFactory

/** The graph's User-Agent interceptor: every request names the app and gets an id; custom headers skip session calls. */
@RunWith(RobolectricTestRunner::class)
class UserAgentInterceptorTest {
    private val server = MockWebServer()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        // Header lines are written as "name: value"; this one comes out as header x-team with
        // value grok.
        val headers = nf.b_2.a(setOf("x-team: grok"))
        val interceptor = BinaryFactory(nf.a_2.c(UserAgentFactory(0)), headers).get() as okhttp3.Interceptor
        client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    @After
    fun tearDown() = server.close()

    private fun send(path: String) {
        // One empty response is queued per send so the call gets an answer; takeRequest then
        // returns requests in the order they arrived.
        server.enqueue(MockResponse())
        // close() releases the response once the call has gone through.
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
    }

    @Test
    fun requestsCarryUserAgentIdAndCustomHeaders() {
        send("/rpc/ListConversations")
        val recorded = server.takeRequest()
        // The !! fails the test if the header is missing altogether.
        assertTrue(recorded.headers["User-Agent"]!!.startsWith("ai.x.grom/"))
        assertTrue(recorded.headers["x-xai-request-id"]!!.isNotEmpty())
        assertEquals("grok", recorded.headers["x-team"])
    }

    @Test
    fun sessionCreationGetsNoCustomHeaders() {
        send("/rpc/CreateSession")
        val recorded = server.takeRequest()
        // The session path keeps the User-Agent but gets no custom header.
        assertNull(recorded.headers["x-team"])
        assertTrue(recorded.headers["User-Agent"]!!.startsWith("ai.x.grom/"))
    }
}
