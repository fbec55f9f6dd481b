package ai.x.grom.chat

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import backend.ChatBackend
import backend.GrpcStandInServer
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.ChatClient

@RunWith(RobolectricTestRunner::class)
class ChatComponentStreamTest {
    private val server = GrpcStandInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sent = mutableListOf<AnalyticsEvent>()
    private lateinit var client: ChatClient

    private val analytics = object : FeedbackReporter {
        override fun getSatisfactionFlow() = emptyFlow<Any>()
        override fun reset() = Unit
        override fun setFeedbackSubmitted(z: Boolean) = Unit
        override fun setFeedbackEnabled(z: Boolean) = Unit
        override fun dismissFeedback() = Unit
        override fun trackEvent(str: String?, map: MutableMap<Any?, Any?>?, d: Double?) = Unit
        override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: MutableMap<Any?, Any?>?, d: Double?) {
            sent += analyticsEvent
        }
        override fun logWarning(str: String?) = Unit
        override fun logMessage(str: String?) = Unit
    }

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        client = GrpcClient.Builder().client(http).baseUrl(System.getProperty("grom.backend.url")).build().create(ChatClient::class)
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
        assertEquals(listOf(AnalyticsEvent.CHAT_MESSAGE_SENT, AnalyticsEvent.CHAT_MESSAGE_SENT), sent)

        // Opening the conversation elsewhere loads the same turns from the back end.
        val reopened = DefaultGrokChatComponent(client, analytics, scope)
        reopened.reloadConversation(second.conversationId!!, null, false)
        reopened.responseJob!!.join()
        assertEquals(second.messages.map { it.response_id }, reopened.stateFlow.value.messages.map { it.response_id })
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
