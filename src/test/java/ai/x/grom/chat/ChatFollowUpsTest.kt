/*
 * Checks that follow-up prompts sent after an answer reach the chat's state and its drawing, and
 * that tapping one sends it. It also checks that opening another conversation clears them. The
 * server's handler records each prompt and answers with a human turn, an assistant turn and three
 * suggestions. The test reads the state, draws the chat offscreen and taps a suggestion through
 * pointer events. It then waits on the chat's response job before reading the recorded prompts
 * again.
 */
package ai.x.grom.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import testing.startedChatPage
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.FollowUpSuggestion
import pellevo.FollowUpSuggestions
import pellevo.Response

/** The follow-up prompts the back end sends with an answer are offered under it, and a tapped one is sent. */
@RunWith(RobolectricTestRunner::class)
class ChatFollowUpsTest {
    private val server = GrpcStandInServer()
    /**
     * The server's handler adds to this list while the test reads it, so a copy-on-write list is
     * used.
     */
    private val prompts = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = server.close()

    @Test
    fun anAnswersFollowUpsAreShownUnderItAndATappedOneIsSent() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        // A back end that answers, then offers follow-ups (a blank label among them).
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", CreateConversationAndRespondRequest.ADAPTER, CreateConversationAndRespondResponseChunk.ADAPTER) { request, emit ->
            prompts += request.message
            // Ids follow the prompt count. The first prompt is answered as a1 with human turn ha1,
            // and the second as a2 with ha2.
            val id = "a${prompts.size}"
            emit(CreateConversationAndRespondResponseChunk(response = AddResponseResponse(response_id = "h$id", user_response = Response(response_id = "h$id", message = request.message, sender = "human"))))
            emit(CreateConversationAndRespondResponseChunk(response = AddResponseResponse(response_id = id, model_response = Response(response_id = id, parent_response_id = "h$id", message = "sunny", sender = "assistant"))))
            // The blank label " " is expected to be dropped, so only two of the three labels
            // appear in the state.
            val offered = listOf("And tomorrow?", " ", "In Oslo?").map { FollowUpSuggestion(label = it) }
            emit(CreateConversationAndRespondResponseChunk(response = AddResponseResponse(response_id = id, follow_up_suggestions = FollowUpSuggestions(offered))))
        }
        val chat = startedChatPage("anon-f")
        chat.sendMessage("weather?", emptySet())
        // Loading ends once the stream is done, and the state holds the suggestions as a set.
        assertEquals(setOf("And tomorrow?", "In Oslo?"), withTimeout(30_000) { chat.state.first { !it.isLoading } }.followUpSuggestions)

        // The chat draws them under the answer; a tap on one sends it as the next prompt.
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) { ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0) }
        }
        scene.render()
        // Searches depth first and returns the first node whose texts include one equal to text,
        // or null.
        fun find(node: SemanticsNode, text: String): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?: node.children.firstNotNullOfOrNull { find(it, text) }
        val followUp = scene.semanticsOwners.firstNotNullOf { find(it.unmergedRootSemanticsNode, "In Oslo?") }
        // Taps at the centre of the label's bounds with a press followed by a release.
        val at = followUp.boundsInRoot.center
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
        scene.close()
        // Waits for the request the tap started to finish, so that prompts holds both entries.
        chat.responseJob!!.join()
        assertEquals(listOf("weather?", "In Oslo?"), prompts)

        // Another conversation opened in the chat is offered none of them.
        val client = (RuntimeEnvironment.getApplication() as ai.x.grom.GrokApplication).appComponent().apiService.get() as pellevo.ChatClient
        // Creates a new conversation through the app's chat client and opens it in the same chat,
        // which starts a new response job.
        chat.reloadConversation(client.CreateConversation().execute(pellevo.CreateConversationRequest()).conversation_id, null, false)
        chat.responseJob!!.join()
        // The earlier answer's suggestions do not carry over to the new conversation.
        assertEquals(emptySet<String>(), chat.state.value.followUpSuggestions)
    }
}
