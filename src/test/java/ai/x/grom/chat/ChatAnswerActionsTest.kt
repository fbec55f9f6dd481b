/*
 * Runs the app under Robolectric against a test server, then draws the root UI in an
 * ImageComposeScene. Each test gets a chat controller from the loaded root's chat page, or from a
 * started answer, and taps buttons in that scene. A tap finds a clickable semantics node by its
 * child's text, invokes its OnClick, idles the main looper and redraws. The checks read the
 * controller's state, the clipboard, started activities, the analytics events file and the
 * responses stored on the server.
 */
package ai.x.grom.chat

import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat4.GrokChatController
import backend.ChatBackend
import backend.GrpcStandInServer
import java.io.File
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.ChatClient
import pellevo.ListResponsesRequest
import testing.nodes
import testing.startedWithAnonUser

/** The action row under a finished answer, from the start: its taps go through the user graph's chat event handler. */
@RunWith(RobolectricTestRunner::class)
class ChatAnswerActionsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * closes.
     */
    private val server = GrpcStandInServer()

    init {
        // This runs when the instance is built, before any test method. The server is started and
        // its address given to ChatBackend before the app starts.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    /** Starts the app, sends [prompt] through the chat page and waits for the stand-in's answer; then runs [block] on the drawn root. */
    private fun answered(user: String, prompt: String, block: suspend ImageComposeScene.(GrokChatController) -> Unit) = runBlocking {
        val root = startedWithAnonUser(user).get().root
        // Fails with ClassCastException if the active child is not Loaded or the page is not a
        // DefaultGrokChatComponent.
        val page = (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation.chatComponent as DefaultGrokChatComponent
        page.sendMessage(prompt, emptySet())
        // The controller is nullable on the page; the test fails here if it is still null after
        // sendMessage.
        val chat = page.controller!!
        // Ends once streaming has stopped and the last message's text equals the prompt, which is
        // what the server answers here.
        waitFor { !chat.state.value.isStreaming && chat.state.value.messages.lastOrNull()?.content?.text == prompt }
        // The scene's effects run on this test's thread.
        val scene = ImageComposeScene(480, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) { GrokRootContent(root) }
        try {
            scene.render()
            scene.block(chat)
        } finally {
            scene.close()
        }
    }

    private suspend fun waitFor(done: () -> Boolean) {
        // Polls for up to 30 seconds. Each round runs the queued main-looper tasks, then waits 20
        // ms so other coroutines and threads can progress.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
        // Checked again after the loop, so a timeout fails the test instead of returning silently.
        assertTrue(done())
    }

    /** The last button labelled [label] (the answer's row comes after the user message's menu). */
    private fun ImageComposeScene.button(label: String): SemanticsNode? = nodes().lastOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    }

    private suspend fun ImageComposeScene.tap(label: String) {
        // Throws NullPointerException when no matching button is drawn.
        button(label)!!.config[SemanticsActions.OnClick].action!!()
        // Runs the looper work the click posted, lets this thread's coroutines run, then redraws
        // so the next button lookup sees the new semantics.
        shadowOf(Looper.getMainLooper()).idle()
        yield()
        render()
    }

    /**
     * The text before each line's first space is taken as the event name; readLines throws if the
     * file does not exist.
     */
    private fun events() = File(RuntimeEnvironment.getApplication().filesDir, "analytics/events.log").readLines().map { it.substringBefore(' ') }

    @Test
    fun likeCopyAndShareActOnTheAnswer() = answered("anon-act1", "what is a quasar") { chat ->
        tap("Like")
        // A Like tap must leave a button labelled Liked and set the last message's feedback to
        // PositiveFeedback.
        assertTrue(button("Liked") != null)
        assertEquals(app.chat4.PositiveFeedback, chat.state.value.messages.last().feedback)

        tap("Copy")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the prompt, because the answer awaited in answered equals the prompt.
        assertEquals("what is a quasar", clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap("Share")
        // containsAll ignores order and repeats, so this only checks that each event was logged at
        // least once.
        assertTrue(events().containsAll(listOf("chat_positive_feedback_pressed", "chat_copy_pressed", "chat_share_pressed")))
        // The page reads what the share hands it: the answer's address goes to the share sheet.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The chooser can start after the tap returns, so this polls for it.
        waitFor { started.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // nextStartedActivity takes the intent off the queue, while peekNextStartedActivity only
        // looks at it.
        val shared = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val state = chat.state.value
        // The shared text is the conversation id, a slash and the last response's id; conversation
        // c1 with response r2 gives c1/r2.
        assertEquals("${state.conversationId!!.id}/${state.messages.last().response!!.id}", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEarlierAnswerKeepsItsActionsWhileTheNextStreams() = answered("anon-act4", "what is a quasar") { chat ->
        // The next answer is held after its first words.
        val held = java.util.concurrent.CountDownLatch(1)
        // Replaces this server's AddResponse handler: it emits one token for response r9, then
        // blocks for up to 30 seconds on the latch.
        server.streaming("/pellevo.Chat/AddResponse", pellevo.AddResponseRequest.ADAPTER, pellevo.AddResponseResponse.ADAPTER) { _, emit ->
            emit(pellevo.AddResponseResponse(token = "more ", response_id = "r9"))
            held.await(30, java.util.concurrent.TimeUnit.SECONDS)
        }
        val first = chat.state.value
        // The follow-up goes into the same conversation, with the first state's parentResponseId
        // as its previous response.
        chat.sendMessage("tell me more", previousResponseId = first.parentResponseId, conversationId = first.conversationId!!.id)
        try {
            // Waits for the partial answer while the server still holds the stream open.
            waitFor { chat.state.value.messages.lastOrNull()?.content?.text == "more " }
            // Lets the scene's effects run on this thread, then redraws with the new message.
            yield()
            render()
            // Only the streaming answer leaves out its row; the first answer still offers Like.
            assertTrue(button("Like") != null)
        } finally {
            // Releases the server's handler whether or not the check passed, so the stream can end
            // before the server closes.
            held.countDown()
        }
    }

    @Test
    fun aFailedPromptsRetryButtonSendsItAgain() = runBlocking {
        val root = startedWithAnonUser("anon-act3").get().root
        val chat = ((root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation.chatComponent as DefaultGrokChatComponent).controller
        // A first prompt that failed with a notice offering a retry.
        val failed = app.chat4.ErrorItem(message = "failed", parentResponseId = "", action = app.chat4.RetryKind.RETRY)
        // Writes the failed message straight into the controller's state without touching the
        // server, so the Retry notice is drawn with no real failure.
        chat.mutableState.update { it.copy(messages = persistentListOf(app.chat4.MessageUpdate("r1", app.chat4.PreviewMessage(message = "what is a quasar"), error = failed))) }
        val scene = ImageComposeScene(480, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) { GrokRootContent(root) }
        try {
            scene.render()
            scene.tap("Retry")
            // The list must still hold exactly one message, now with the prompt as its answered
            // text.
            waitFor { !chat.state.value.isStreaming && chat.state.value.messages.singleOrNull()?.content?.text == "what is a quasar" }
            // After the retry, the message no longer carries the error.
            assertEquals(null, chat.state.value.messages.single().error)
        } finally {
            scene.close()
        }
    }

    @Test
    fun regenerateStreamsTheAnswerAgainUnderTheSameMessage() = answered("anon-act2", "tell me more") { chat ->
        tap("Like")
        // Tapped after Like, so the next checks show whether the feedback carries over to the new
        // answer.
        tap("Regenerate")
        waitFor { !chat.state.value.isStreaming && chat.state.value.messages.lastOrNull()?.content?.text == "tell me more" }
        // Regenerate replaces the answer in place; it does not add a message.
        assertEquals(1, chat.state.value.messages.size)
        // The like was given on the replaced answer; the new one has none.
        assertEquals(null, chat.state.value.messages.last().feedback)
        // The back end answered the same turn again: one user turn, two answers under it.
        val id = chat.state.value.conversationId!!.id
        // Reads the stored turns through the app's own API client; the cast fails if the service
        // is not a ChatClient.
        val client = (RuntimeEnvironment.getApplication() as ai.x.grom.GrokApplication).appComponent().apiService.get() as ChatClient
        val turns = client.ListResponses().execute(ListResponsesRequest(conversation_id = id)).responses
        // One human turn followed by two assistant turns.
        assertEquals(listOf("human", "assistant", "assistant"), turns.map { it.sender })
        assertTrue("chat_regenerate_pressed" in events())
    }
}
