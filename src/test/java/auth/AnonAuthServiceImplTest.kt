package auth

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.core2.Credentials
import app.feedback.FeedbackReporter
import backend.AuthBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.decodeBase64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Failure
import result.Success
import kotlin.time.Clock
import testing.runIdling

/** The sign-in service on the graph's gRPC client, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnonAuthServiceImplTest {
    private val server = GrpcStandInServer()
    /**
     * Wraps the same server, so its maps show exactly what the service sent during a test.
     */
    private val backend = AuthBackend(server)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private lateinit var store: CredentialStore
    private lateinit var service: AnonAuthServiceImpl

    @Before
    fun setUp() {
        // Must run before the graph's client is used, or every call in the test has nothing to
        // connect to.
        server.start()
        val graph = app.appComponent()
        store = graph.credentialsRepository.get() as CredentialStore
        val reporter = graph.grokAnalytics.get() as FeedbackReporter
        // Built as the graph would bind it: the use case is only asked for when a call needs it.
        lateinit var authInit: AuthInitUseCase
        // The lambda captures the lateinit local and reads it only when a call runs. Reading it
        // before it is assigned on the next statement would throw
        // UninitializedPropertyAccessException.
        service = AnonAuthServiceFactory(
            graph.apiClient, graph.grokAnalytics, nf.c_2 { authInit }, graph.credentialsRepository, graph.ioContextProvider,
        ).get() as AnonAuthServiceImpl
        // Built from the service created just above, which closes the dependency loop between the
        // two.
        authInit = AuthInitUseCase(app, store, reporter, service, Dispatchers.IO, Dispatchers.IO, Clock.System)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun anAnonymousUserSignsTheServersChallengeWithANewKey() = runIdling {
        val creds = (service.createAnonCredentials() as Success).value as AnonCredentials
        val key = backend.anonUsers.getValue(creds.anonUserId)
        // Sixty-five bytes starting with 0x04 is the uncompressed form of an elliptic-curve public
        // key: a prefix byte followed by two 32-byte coordinates.
        assertEquals(65, key.size)
        assertEquals(4.toByte(), key[0])
        // The challenge the server issued for this user must come back base64-encoded and
        // unchanged.
        assertEquals(backend.challenges.getValue(creds.anonUserId), creds.challenge.decodeBase64())
        assertEquals(64, creds.signature.decodeBase64()!!.size)
        assertTrue(creds.expiresAt > Clock.System.now())
    }

    @Test
    fun aGoogleSignInFirstMakesSureOfAnonymousCredentialsThenOpensASession() = runIdling {
        // The back end maps each session token to its user, so the stored entry must match the
        // returned user id.
        val signedIn = (service.exchangeGoogleIdToken("account-1", null) as Success).value as Credentials
        assertEquals(backend.sessions[signedIn.token], signedIn.userId)
        // create_session passes the use case, which stored anonymous credentials before the call.
        assertEquals(1, backend.anonUsers.size)
        // The same account signs in as the same user; a data token is sent as an id token instead.
        val again = (service.exchangeGoogleIdToken("account-1", null) as Success).value as Credentials
        assertEquals(signedIn.userId, again.userId)
        val byDataToken = (service.exchangeGoogleIdToken("account-1", "data-token") as Success).value as Credentials
        assertTrue(byDataToken.userId != signedIn.userId)
    }

    @Test
    fun aRefusedSessionAndAMissingAccountAreFailures() = runIdling {
        // An empty id token is refused, and the service reports that as a Failure rather than
        // throwing.
        assertTrue(service.createSessionWithIdToken("") is Failure)
        // No Google session has been opened in this test, so loading user credentials fails with
        // this message.
        val missing = service.loadCredentials() as Failure
        assertEquals("No user credentials found", missing.error.message)
    }

    @Test
    fun aSignInPageIsAskedForWithTheMappedProvider() = runIdling {
        val page = (service.getAuthUrl(AuthMethod.GOOGLE, "example.org") as Success).value as ActionRunner
        // The action URL is passed as the assertion message, so a failing run shows the URL that
        // was actually built.
        assertTrue(page.action, page.action.contains("/signin/x_android?domain=example.org&task=${page.taskId}"))
        assertNotNull(service.getAuthUrl(AuthMethod.SSO, "corp.example") as? Success)
    }
}
