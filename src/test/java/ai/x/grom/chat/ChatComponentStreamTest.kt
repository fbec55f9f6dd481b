package ai.x.grom.chat

import ai.x.grom.GrokApplication
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import kotlinx.coroutines.Job
import app.chat4.Item
import app.chat4.ResponseKind
import app.config2.UserComponentProvider
import app.identity.ConfigHolder
import app.feedback.FeedbackReporter
import backend.ChatBackend
import backend.GrpcStandInServer
import chat.ImagineResponseHandler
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
    fun anImageAnswerShowsItsImagesAsTheyStream() = runBlocking {
        // A back end that answers a prompt with a generated image: an aurora query at 3:2, the
        // image half done, then done, then the final answer naming it.
        val halfShown = java.util.concurrent.CountDownLatch(1)
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", pellevo.CreateConversationAndRespondRequest.ADAPTER, pellevo.CreateConversationAndRespondResponseChunk.ADAPTER) { request, emit ->
            fun chunk(response: pellevo.AddResponseResponse) = emit(pellevo.CreateConversationAndRespondResponseChunk(response = response))
            fun image(progress: Int, url: String = "") = chunk(pellevo.AddResponseResponse(response_id = "a1", streaming_image_generation_response = pellevo.StreamingImageGenerationResponse(image_id = "i1", image_url = url, progress = progress)))
            emit(pellevo.CreateConversationAndRespondResponseChunk(conversation = pellevo.Conversation(conversation_id = "c1")))
            chunk(pellevo.AddResponseResponse(response_id = "h1", user_response = pellevo.Response(response_id = "h1", message = request.message, sender = "human")))
            chunk(pellevo.AddResponseResponse(response_id = "a1", query_action = pellevo.QueryAction(type = "aurora"), image_dimensions = pellevo.ImageDimensions(width = 3, height = 2)))
            image(50)
            halfShown.await(30, java.util.concurrent.TimeUnit.SECONDS)
            image(100, "images/i1.png")
            chunk(pellevo.AddResponseResponse(response_id = "a1", model_response = pellevo.Response(response_id = "a1", parent_response_id = "h1", sender = "assistant", generated_image_urls = listOf("images/i1.png"))))
        }
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("u1"))
        val chat = DefaultGrokChatComponent(client, analytics, scope, null, user.imageQueryHandler.get() as ImagineResponseHandler)
        chat.sendMessage("draw a cat", emptySet())

        // While it streams, the answer is an image answer with the image half done.
        val streaming = withTimeout(30_000) { chat.state.first { it.messages.lastOrNull()?.content?.generatedImages?.isNotEmpty() == true } }
        // The chat draws its progress.
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        fun progress(node: SemanticsNode): List<Float> =
            listOfNotNull(node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current) + node.children.flatMap { progress(it) }
        val drawn = scene.semanticsOwners.flatMap { progress(it.unmergedRootSemanticsNode) }
        scene.close()
        halfShown.countDown()
        assertEquals(listOf(0.5f), drawn)
        val answer = streaming.messages.single().content!!
        assertEquals(ResponseKind.IMAGE_RESPONSE, answer.kind)
        assertEquals(1.5f, answer.aspectRatio)
        val half = answer.generatedImages!!.single() as Item
        assertEquals(0.5f, half.percentage)
        assertFalse(half.is_complete)

        // The final answer ends it: the row shows the back end's image, done.
        chat.responseJob!!.join()
        val done = chat.state.value.messages.single().content!!.generatedImages!!.single() as ImageCard
        assertEquals("https://assets.example/images/i1.png", done.url)
        assertTrue(done.isComplete)
        assertEquals(null, chat.stateFlow.value.imageRows)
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
