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
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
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

/** The graph's data gateway fetches a user's remote config, with the session's headers, into the config store. */
@RunWith(RobolectricTestRunner::class)
class ConfigGatewayTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()
    private val user = UserData("u7", UserType.Authenticated, Subscription.SuperGrok, email = "u7@example.com")
    private var savedUrl: String? = null

    @Before
    fun start() {
        server.start()
        savedUrl = System.setProperty(ModuleFactory.BACKEND_URL, server.url("/").toString())
    }

    @After
    fun stop() {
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
        server.enqueue(MockResponse(body = """{"config":{"android_chat_survey_enabled":true}}"""))
        assertTrue(gateway().fetchForUser(user).isSuccess)

        val request = server.takeRequest()
        assertEquals("/config", request.url.encodedPath)
        assertEquals("u7", request.headers["x-user-id"])
        assertEquals("authenticated", request.headers["x-user-type"])
        assertEquals("SuperGrok", request.headers["x-user-subscription"])
        assertEquals("u7@example.com", request.headers["x-user-email"])
        assertNull(request.headers["x-user-handle"])
        assertEquals("Android", request.headers["x-os-name"])

        val credentials = graph.credentialsRepository.get() as CredentialStore
        credentials.storeCredential(AnonCredentials("u7", "challenge", "signature", Instant.DISTANT_FUTURE))
        val flags = graph.featureConfigRepository.get() as FeatureConfigRepository
        assertTrue(flags.isEnabled(FeatureFlag.ANDROID_CHAT_SURVEY_ENABLED))
    }

    @Test
    fun failedFetchIsRetriedTwiceAndLeavesTheStoredConfig() = runBlocking {
        val store = graph.dataGatewayConfigStore.get() as ConfigStore
        store.saveConfig("u7", """{"config":{}}""")
        repeat(3) { server.enqueue(MockResponse(code = 500)) }
        assertFalse(gateway().fetchForUser(user).isSuccess)
        assertEquals(3, server.requestCount)
        assertEquals("""{"config":{}}""", store.loadConfig("u7"))
    }

    @Test
    fun withoutASessionRequestsGoOutWithoutUserHeaders() {
        server.enqueue(MockResponse(body = "ok"))
        val interceptor = HeaderInterceptorFactory.INSTANCE.get() as HeaderInterceptor
        val client = okhttp3.OkHttpClient.Builder().addInterceptor(interceptor).build()
        client.newCall(okhttp3.Request.Builder().url(server.url("/x")).build()).execute().close()
        assertNull(server.takeRequest().headers["x-user-id"])
    }
}
