/*
 * Tests how the chat page turns a streamed answer into state and into drawing. Each test registers
 * a handler on the server for the CreateConversationAndRespond stream, starts a chat page and
 * sends a prompt. It then reads the chat's state flow until the state reaches the wanted point.
 * The image test also draws the chat in an offscreen Compose scene and reads the progress bars
 * from its semantics tree. The server is started before each test, its address is handed to
 * ChatBackend, and it is closed after the test.
 */
package ai.x.grom.chat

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
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.startedChatPage

@RunWith(RobolectricTestRunner::class)
class ChatComponentStreamTest {
    private val server = GrpcStandInServer()

    @Before
    fun setUp() {
        // The address that start returns becomes the backend's base URL, so it is set before any
        // test starts a chat page.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun thinkingTokensGrowTheTraceAndTimeItWhileTheAnswerStreams() = runBlocking {
        // A back end that thinks before it answers, as a reasoning model does.
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", pellevo.CreateConversationAndRespondRequest.ADAPTER, pellevo.CreateConversationAndRespondResponseChunk.ADAPTER) { _, emit ->
            fun token(text: String, thinking: Boolean) = emit(pellevo.CreateConversationAndRespondResponseChunk(response = pellevo.AddResponseResponse(token = text, is_thinking = thinking, response_id = "r1")))
            // The stream sends two thinking tokens and then one answer token, all under response
            // id r1. The thinking tokens are joined into the reasoning: "weighing " plus "it"
            // gives "weighing it". Only the last token becomes the text.
            token("weighing ", true)
            token("it", true)
            token("answer", false)
        }
        val chat = startedChatPage("anon-s1")
        chat.sendMessage("think first", emptySet())
        // Loading ends only once the stream is done, so the single message's content is the
        // finished answer. The timeout fails the test instead of letting it hang.
        val answer = withTimeout(30_000) { chat.state.first { !it.isLoading } }.messages.single().content!!
        assertEquals("answer", answer.text)
        assertEquals("weighing it", answer.reasoning)
        // Both timestamps must be set, and the end must not come before the start.
        assertTrue(answer.thinkingEndedAt!! >= answer.thinkingStartedAt!!)
    }

    @Test
    fun anImageAnswerShowsItsImagesAsTheyStream() = runBlocking {
        // A back end that answers a prompt with a generated image: an aurora query at 3:2, the
        // image half done, then done, then the final answer naming it.
        val halfShown = java.util.concurrent.CountDownLatch(1)
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", pellevo.CreateConversationAndRespondRequest.ADAPTER, pellevo.CreateConversationAndRespondResponseChunk.ADAPTER) { request, emit ->
            fun chunk(response: pellevo.AddResponseResponse) = emit(pellevo.CreateConversationAndRespondResponseChunk(response = response))
            // The progress is sent as a percentage and the chat keeps it as a fraction, so 50
            // becomes 0.5.
            fun image(progress: Int, url: String = "") = chunk(pellevo.AddResponseResponse(response_id = "a1", streaming_image_generation_response = pellevo.StreamingImageGenerationResponse(image_id = "i1", image_url = url, progress = progress)))
            emit(pellevo.CreateConversationAndRespondResponseChunk(conversation = pellevo.Conversation(conversation_id = "c1")))
            chunk(pellevo.AddResponseResponse(response_id = "h1", user_response = pellevo.Response(response_id = "h1", message = request.message, sender = "human")))
            // A width of 3 and a height of 2 give the aspect ratio 3 / 2 = 1.5 that is checked
            // below.
            chunk(pellevo.AddResponseResponse(response_id = "a1", query_action = pellevo.QueryAction(type = "aurora"), image_dimensions = pellevo.ImageDimensions(width = 3, height = 2)))
            image(50)
            // Holds the stream after the half-done image until the test has drawn that state, so
            // the render cannot see a later chunk. The 30 second bound stops the handler from
            // waiting forever.
            halfShown.await(30, java.util.concurrent.TimeUnit.SECONDS)
            image(100, "images/i1.png")
            chunk(pellevo.AddResponseResponse(response_id = "a1", model_response = pellevo.Response(response_id = "a1", parent_response_id = "h1", sender = "assistant", generated_image_urls = listOf("images/i1.png"))))
        }
        val chat = startedChatPage("anon-s2")
        chat.sendMessage("draw a cat", emptySet())

        // While it streams, the answer is an image answer with the image half done.
        val streaming = withTimeout(30_000) { chat.state.first { it.messages.lastOrNull()?.content?.generatedImages?.isNotEmpty() == true } }
        // The chat draws its progress.
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            // Draws the whole chat content for this chat. Taking the Job out of the context keeps
            // the scene's effects on this test's thread without tying them to runBlocking's job.
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        // Walks the semantics tree depth first and collects the current value of every progress
        // bar it meets.
        fun progress(node: SemanticsNode): List<Float> =
            listOfNotNull(node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current) + node.children.flatMap { progress(it) }
        val drawn = scene.semanticsOwners.flatMap { progress(it.unmergedRootSemanticsNode) }
        // The scene is closed before the latch is released, so no later chunk is drawn.
        scene.close()
        halfShown.countDown()
        // Exactly one progress bar is drawn, and it sits at the half-done 0.5.
        assertEquals(listOf(0.5f), drawn)
        // Reads the state captured while streaming, not the current state, which may already hold
        // later chunks.
        val answer = streaming.messages.single().content!!
        assertEquals(ResponseKind.IMAGE_RESPONSE, answer.kind)
        assertEquals(1.5f, answer.aspectRatio)
        val half = answer.generatedImages!!.single() as Item
        assertEquals(0.5f, half.percentage)
        assertFalse(half.is_complete)

        // The final answer ends it: the row shows the back end's image, done.
        val done = withTimeout(30_000) { chat.state.first { !it.isLoading } }.messages.single().content!!.generatedImages!!.single() as Item
        // After the done chunk and the final answer, the image must be complete and its URL must
        // end in the path the done chunk carried. The Item's text is used as the failure message.
        assertTrue(done.toString(), done.is_complete && done.image?.backendUrl.orEmpty().endsWith("images/i1.png"))
    }
}
