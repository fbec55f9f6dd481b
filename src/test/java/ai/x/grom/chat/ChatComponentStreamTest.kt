package ai.x.grom.chat

import ai.x.grom.GrokApplication
import app.feedback.FeedbackReporter
import backend.ChatBackend
import backend.GrpcStandInServer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import testing.loadedCredentials

@RunWith(RobolectricTestRunner::class)
class ChatComponentStreamTest {
    private val server = GrpcStandInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private lateinit var client: ChatClient
    private lateinit var analytics: FeedbackReporter

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
        // The chat page as the root builds it: the graph's chat service and analytics.
        client = app.appComponent().apiService.get() as ChatClient
        analytics = app.appComponent().grokAnalytics.get() as FeedbackReporter
        loadedCredentials(app)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    @Test
    fun aNewChatStreamsItsAnswerAndTheNextPromptContinuesIt() = runBlocking {
        val chat = DefaultGrokChatComponent(client, analytics, scope)
        chat.sendMessage("hello there", emptySet())
        chat.responseJob!!.join()

        val first = chat.stateFlow.value
        assertFalse(first.isStreaming)
        assertEquals(listOf("human" to "hello there", "assistant" to "hello there"), first.messages.map { it.sender to it.message })

        chat.sendMessage("and again", emptySet())
        chat.responseJob!!.join()
        val second = chat.stateFlow.value
        assertEquals(first.conversationId, second.conversationId)
        assertEquals(4, second.messages.size)
        // The follow-up hangs off the first answer.
        assertEquals(first.messages.last().response_id, second.messages[2].parent_response_id)
        assertEquals(2, File(app.filesDir, "analytics/events.log").readLines().count { it.startsWith("chat_message_sent") })

        // Opening the conversation elsewhere loads the same turns from the back end.
        val reopened = DefaultGrokChatComponent(client, analytics, scope)
        reopened.reloadConversation(second.conversationId!!, null, false)
        reopened.responseJob!!.join()
        assertEquals(second.messages.map { it.response_id }, reopened.stateFlow.value.messages.map { it.response_id })
    }

    @Test
    fun aStreamThatCannotReachTheBackEndIsTrackedAndEndsAsAToast() = runBlocking {
        server.close()
        val chat = DefaultGrokChatComponent(client, analytics, scope)
        val toast = async(start = CoroutineStart.UNDISPATCHED) { chat.toastMessages.first() }
        chat.sendMessage("hello there", emptySet())
        chat.responseJob!!.join()
        assertTrue(withTimeout(30_000) { toast.await() }.startsWith("GROK gRPC error"))
        assertFalse(chat.stateFlow.value.isStreaming)
        assertTrue(File(app.filesDir, "analytics/events.log").readLines().any { it.startsWith("grpc_chat_start") })
    }

    @Test
    fun thinkingTokensGrowTheTraceAndTimeItWhileTheAnswerStreams() = runBlocking {
        // A back end that thinks before it answers, as a reasoning model does.
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", pellevo.CreateConversationAndRespondRequest.ADAPTER, pellevo.CreateConversationAndRespondResponseChunk.ADAPTER) { _, emit ->
            fun token(text: String, thinking: Boolean) = emit(pellevo.CreateConversationAndRespondResponseChunk(response = pellevo.AddResponseResponse(token = text, is_thinking = thinking, response_id = "r1")))
            token("weighing ", true)
            token("it", true)
            token("answer", false)
        }
        val chat = DefaultGrokChatComponent(client, analytics, scope)
        chat.sendMessage("think first", emptySet())
        chat.responseJob!!.join()
        val answer = chat.stateFlow.value.messages.single()
        assertEquals("answer", answer.message)
        assertEquals("weighing it", answer.thinking_trace)
        assertTrue(answer.thinking_end_time!! >= answer.thinking_start_time!!)
    }

    @Test
    fun stoppingTheAnswerEndsTheStream() = runBlocking {
        val chat = DefaultGrokChatComponent(client, analytics, scope)
        chat.sendMessage("a long question to stop", emptySet())
        chat.responseJob!!.cancel()
        chat.responseJob!!.join()
        assertFalse(chat.stateFlow.value.isStreaming)
    }
}
