/*
 * Runs collectGrpcStream over the graph's chat client against the local server: it takes the auth
 * use case, builds the streaming call from the client, sends the request and passes each outcome
 * to the FlowCollector. A reachable server yields only Success chunks and a "grpc_chat_start" line
 * in analytics/events.log. A closed server yields exactly one Failure whose detail starts with
 * "GROK gRPC error". The scope is cancelled after each test, before the server is closed.
 */
package app.core2

import ai.x.grom.GrokApplication
import app.feedback.FeedbackReporter
import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import java.io.File
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import result.Failure
import result.Success
import testing.storeNow

/** A gRPC stream of the graph's chat client, collected as results and tracked in analytics. */
@RunWith(RobolectricTestRunner::class)
class GrpcStreamCollectorTest {
    private val server = GrpcStandInServer()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other work; the scope is
     * handed to collectGrpcStream.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private suspend fun collect(results: MutableList<Any?>) {
        val client = app.appComponent().apiService.get() as ChatClient
        val graph = app.appComponent()
        val analytics = graph.grokAnalytics.get() as FeedbackReporter
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-1", "challenge", "signature", Instant.DISTANT_FUTURE))
        // The auth use case as the graph builds it; stored credentials let the call go ahead.
        val authInit = voice.AuthInitFactory(
            graph.contextProvider, graph.credentialsRepositoryProvider, graph.analyticsProvider,
            nf.b_2.a(voice.AnonSignUpUnavailable), graph.mainContextProvider, graph.ioContextProvider,
        ).get() as auth.AuthInitUseCase
        // The cast to GrpcStreamingCall<Message<*, *>, *> cannot be checked at run time because of
        // type erasure.
        @Suppress("UNCHECKED_CAST")
        collectGrpcStream(
            analytics, "chat", authInit,
            { (it as ChatClient).CreateConversationAndRespond() as GrpcStreamingCall<Message<*, *>, *> },
            client, scope, CreateConversationAndRespondRequest(message = "hello"),
            FlowCollector { results += it },
        )
    }

    @Test
    fun answersComeAsSuccessesAndTheCallIsTracked() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val results = mutableListOf<Any?>()
        collect(results)
        assertTrue(results.isNotEmpty())
        assertTrue(results.all { it is Success<*> && it.value is CreateConversationAndRespondResponseChunk })
        assertTrue(File(app.filesDir, "analytics/events.log").readLines().any { it.startsWith("grpc_chat_start") })
    }

    @Test
    fun anUnreachableBackEndEndsInOneFailure() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        // Starting and then closing leaves a URL with nothing listening behind it.
        server.close()
        val results = mutableListOf<Any?>()
        collect(results)
        // An unreachable back end gives exactly one result, not a stream of them.
        assertEquals(1, results.size)
        assertTrue((results.single() as Failure).detail!!.startsWith("GROK gRPC error"))
    }
}
