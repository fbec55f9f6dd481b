/*
 * Runs the app's dependency graph against a MockWebServer. Before each test the server's URL is
 * set as the backend system property, and afterwards the old value is restored. The dispatcher
 * answers every request with the current answer and records each one. Tests therefore filter by
 * the x-user-id header to ignore fetches started by other app work. The tests cover an explicit
 * fetch through ConfigGateway, the fetch started when credentials are stored, retries on server
 * errors, and the header interceptor with no session.
 */
package app.remoteconfig.network

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import app.request.Subscription
import app.request.UserData
import app.request.UserType
import di.CompositeFactory
import di.ModuleFactory
import dispatchers.DispatcherProvider
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Instant
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wiring.BinaryFactory
import testing.storeNow
import testing.loadedCredentials

/** The graph's data gateway fetches a user's remote config, with the session's headers, into the config store. */
@RunWith(RobolectricTestRunner::class)
class ConfigGatewayTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()
    private val user = UserData("u7", UserType.Authenticated, Subscription.SuperGrok, email = "u7@example.com")
    /**
     * Holds the property's earlier value, so stop() can put it back or clear it.
     */
    private var savedUrl: String? = null

    /** What the server answers, and what it was asked (other apps' config fetches may come in too). */
    @Volatile private var answer: MockResponse = MockResponse(code = 500)
    private val requests = ConcurrentLinkedQueue<RecordedRequest>()

    /**
     * A null userId matches the requests that carry no user id header.
     */
    private fun requestsFor(userId: String?) = requests.filter { it.headers["x-user-id"] == userId }

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            // Runs on the server's threads while tests read from the test thread, hence the
            // volatile answer and the concurrent queue.
            override fun dispatch(request: RecordedRequest): MockResponse = answer.also { requests += request }
        }
        server.start()
        // setProperty returns the previous value, which stop() uses to restore the property.
        savedUrl = System.setProperty(ModuleFactory.BACKEND_URL, server.url("/").toString())
        loadedCredentials(app)
    }

    @After
    fun stop() {
        // The app's work (such as the config fetch of a stored user) ends with the test.
        app.applicationScope.cancel()
        // A null saved value means the property was unset before, so it is cleared rather than set
        // back.
        if (savedUrl == null) System.clearProperty(ModuleFactory.BACKEND_URL) else System.setProperty(ModuleFactory.BACKEND_URL, savedUrl!!)
        server.close()
    }

    /** The gateway as the graph wires it: its store, a client through its header interceptor, the IO context. */
    private fun gateway() = CompositeFactory(
        graph.dataGatewayConfigStore,
        BinaryFactory(graph.dataGatewayInterceptor, graph.interceptors),
        graph.dataGatewayInterceptor,
        DispatcherProvider(5),
    ).get() as ConfigGateway

    @Test
    fun fetchedConfigIsStoredWithTheSessionHeadersAndReadAsFlags() = runBlocking {
        answer = MockResponse(body = """{"config":{"android_chat_survey_enabled":true}}""")
        // A 200 body with the flag set to true must make the fetch succeed.
        assertTrue(gateway().fetchForUser(user).isSuccess)

        // first(): retries or app fetches for the same user may also have been recorded.
        val request = requestsFor("u7").first()
        assertEquals("/config", request.url.encodedPath)
        assertEquals("authenticated", request.headers["x-user-type"])
        assertEquals("SuperGrok", request.headers["x-user-subscription"])
        assertEquals("u7@example.com", request.headers["x-user-email"])
        // The user has no handle, so no handle header is sent.
        assertNull(request.headers["x-user-handle"])
        assertEquals("Android", request.headers["x-os-name"])

        val credentials = graph.credentialsRepository.get() as CredentialStore
        // Storing credentials for u7 makes it the session whose stored config the flag repository
        // reads.
        credentials.storeNow(AnonCredentials("u7", "challenge", "signature", Instant.DISTANT_FUTURE))
        val flags = graph.featureConfigRepository.get() as FeatureConfigRepository
        assertTrue(flags.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
    }

    @Test
    fun storingAUserFetchesThatUsersConfigFromTheStart() = runBlocking {
        answer = MockResponse(body = """{"config":{"android_chat_survey_enabled":true}}""")
        val flags = graph.featureConfigRepository.get() as FeatureConfigRepository
        val credentials = graph.credentialsRepository.get() as CredentialStore
        credentials.storeNow(AnonCredentials("anon-8", "challenge", "signature", Instant.DISTANT_FUTURE))
        // Here the fetch is started by storing the credentials, not by the test, so the flag is
        // polled until the saved config turns it on.
        withTimeout(30_000) { while (!flags.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED)) delay(20) }
        // Anonymous credentials go out with the anonymous user type.
        assertEquals("anonymous", requestsFor("anon-8").first().headers["x-user-type"])
    }

    @Test
    fun failedFetchIsRetriedTwiceAndLeavesTheStoredConfig() = runBlocking {
        val other = UserData("u9", UserType.Authenticated, Subscription.Free)
        val store = graph.dataGatewayConfigStore.get() as ConfigStore
        // The stored config is seeded first, to show that a failed fetch leaves it untouched.
        store.saveConfig("u9", """{"config":{}}""")
        answer = MockResponse(code = 500)
        assertFalse(gateway().fetchForUser(other).isSuccess)
        // Three requests: the first try and two retries, each answered 500.
        assertEquals(3, requestsFor("u9").size)
        assertEquals("""{"config":{}}""", store.loadConfig("u9"))
    }

    @Test
    fun withoutASessionRequestsGoOutWithoutUserHeaders() {
        answer = MockResponse(body = "ok")
        val interceptor = HeaderInterceptorFactory.INSTANCE.get() as HeaderInterceptor
        val client = okhttp3.OkHttpClient.Builder().addInterceptor(interceptor).build()
        client.newCall(okhttp3.Request.Builder().url(server.url("/x")).build()).execute().close()
        // single also checks that exactly one request reached /x, and it carries no user id.
        assertNull(requests.single { it.url.encodedPath == "/x" }.headers["x-user-id"])
    }
}
