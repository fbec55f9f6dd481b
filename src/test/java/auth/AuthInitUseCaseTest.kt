/*
 * Drives AuthInitUseCase with a fixed clock, an in-memory credential store, a counting fake
 * credential service and a reporter that records analytics events. The tests cover four cases:
 * creating credentials when none exist, keeping valid ones, renewing expired ones, and retrying
 * failures before reporting them. n2_2.A0 wraps a client call. It makes sure credentials exist
 * first, turns a thrown error into a Failure and lets a cancellation pass through.
 */
package auth

import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.core2.CredentialsStatus
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import com.google.android.gms.internal.measurement.n2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import result.Failure
import result.Result2
import result.Success
import java.io.IOException
import kotlin.time.Clock
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class AuthInitUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The clock is fixed at 1,000,000 seconds. Credentials expiring at 2,000,000 are therefore
     * still valid, and credentials expiring at 10 have already expired.
     */
    private val now = Instant.fromEpochSeconds(1_000_000)
    private val clock = object : Clock { override fun now() = now }
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Every FeedbackReporter method answers null. Only trackTypedEvent records anything: its first
     * argument is added to events.
     */
    private val reporter = java.lang.reflect.Proxy.newProxyInstance(
        FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
    ) { _, method, args ->
        if (method.name == "trackTypedEvent") events += args[0] as AnalyticsEvent
        null
    } as FeedbackReporter

    private class MemoryStore(initial: CredentialResult?) : CredentialStore {
        /**
         * Holds the initial credential wrapped in CredentialsState. storeCredential replaces the
         * value with a new wrapper.
         */
        override val state = MutableStateFlow<CredentialsStatus>(CredentialsState(initial))
        override suspend fun storeCredential(credential: CredentialResult?) { state.value = CredentialsState(credential) }
        /**
         * The cast holds because only storeCredential writes to state, and it always writes a
         * CredentialsState.
         */
        val stored get() = (state.value as CredentialsState).credentials
    }

    /**
     * Counts calls so tests can tell whether the use case reached the service, and how many times.
     */
    private class Service(private val answer: () -> Result2<Any?>) : EntitySpan {
        var calls = 0
        override suspend fun createAnonCredentials(): Result2<Any?> { calls++; return answer() }
    }

    private val fresh = AnonCredentials("anon-1", "c", "s", Instant.fromEpochSeconds(2_000_000))

    private fun useCase(store: CredentialStore, service: EntitySpan) =
        AuthInitUseCase(app, store, reporter, service, Dispatchers.Unconfined, Dispatchers.Default, clock)

    @Test
    fun missingCredentialsAreCreatedAnonymouslyBeforeACall() = runBlocking {
        val store = MemoryStore(null)
        val service = Service { Success(fresh) }
        // The store starts empty, so the use case first gets fresh credentials from the service.
        // Only then does the block run with the client, and its result comes back inside a
        // Success.
        val answer = n2_2.A0("client", useCase(store, service), reporter, "list_things") { c: String -> "$c ok" }
        assertEquals(Success("client ok"), answer)
        assertEquals(fresh, store.stored)
        assertTrue(AnalyticsEvent.CREDENTIALS_MISSING in events)
    }

    @Test
    fun validCredentialsAreKeptAndExpiredOnesRenewed() = runBlocking {
        val valid = MemoryStore(fresh)
        val unused = Service { Success(fresh) }
        // Valid credentials are left alone, so the service is never called.
        useCase(valid, unused).generateWithRetry(0, 3, 1)
        assertEquals(0, unused.calls)

        val expired = MemoryStore(AnonCredentials("old", "c", "s", Instant.fromEpochSeconds(10)))
        // Credentials that expired at 10 are older than the clock's 1,000,000, so they are
        // replaced with the newly created ones.
        useCase(expired, Service { Success(fresh) }).generateWithRetry(0, 3, 1)
        assertEquals(fresh, expired.stored)
        assertTrue(AnalyticsEvent.CREDENTIALS_EXPIRED in events)
    }

    @Test
    fun failuresAreRetriedThenReported() = runBlocking {
        val store = MemoryStore(null)
        val service = Service { Failure("no network", IOException("offline%20now")) }
        // With 3 as the second argument, a service that always fails is called three times.
        useCase(store, service).generateWithRetry(0, 3, 1)
        assertEquals(3, service.calls)
        // Each failed attempt is reported once, so there are as many AUTH_ERROR events as calls.
        assertEquals(3, events.count { it == AnalyticsEvent.AUTH_ERROR })
        assertEquals(null, store.stored)
        // The toast is posted to the main looper and appears only after the looper has run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(2131820802), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailureWithAStrayPercentSignIsStillRetried() = runBlocking {
        val store = MemoryStore(null)
        var first = true
        // The first answer's message contains a lone percent sign. The second call succeeds, so
        // the retry must survive that message.
        val service = Service { if (first) { first = false; Failure("no network", IOException("quota at 100%")) } else Success(fresh) }
        useCase(store, service).generateWithRetry(0, 3, 1)
        assertEquals(2, service.calls)
        assertEquals(fresh, store.stored)
    }

    @Test
    fun aCallsErrorBecomesAFailureAndAStopIsThrown() = runBlocking {
        // No use case is passed here. The IOException from the block is turned into a Failure
        // whose detail has this prefix.
        val failed = n2_2.A0(Unit, null, reporter, "x") { _: Unit -> throw IOException("down") }
        assertTrue(failed is Failure && failed.detail == "GROK gRPC error: down")
        // A cancellation is rethrown rather than wrapped, so it still reaches whatever cancelled
        // the coroutine.
        val thrown = runCatching { n2_2.A0(Unit, null, reporter, "x") { _: Unit -> throw kotlinx.coroutines.CancellationException("stopped") } }
        assertTrue(thrown.exceptionOrNull() is kotlinx.coroutines.CancellationException)
    }
}
