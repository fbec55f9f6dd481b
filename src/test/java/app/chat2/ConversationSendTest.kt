/*
 * Sends prompts through the conversation screen component into a real chat page that talks to a
 * local gRPC test server, whose default answer echoes the prompt. Each test gets a fresh server
 * and chat page from setUp; screen() wraps that page in a DefaultConversationComponent whose age
 * check returns a fixed value and whose credential store holds no credential. Events go in through
 * onEvent, and the tests wait on the chat's responseJob or its state flows before checking the
 * input state and the messages. One test makes the server hold a new chat's answer open with a
 * latch to test opening another conversation while it streams.
 */
package app.chat2

import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.chat.EditMessageClicked
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.feedback.FeatureConfigRepository
import app.remoteconfig.network.ConfigStore
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.startedChatPage
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversationSendTest {
    /**
     * JUnit builds a new instance for each test, so each test has its own server.
     */
    private val server = GrpcStandInServer()
    private lateinit var chat: DefaultGrokChatComponent

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
        // Needs the server's address already set, so it comes after start().
        chat = startedChatPage("anon-cs")
    }

    @After
    fun tearDown() = server.close()

    /**
     * The age check returns the given value: true lets prompts go out, false makes sending ask for
     * the sign-in overlay. The Unconfined dispatcher starts the component's coroutines on the
     * calling thread.
     */
    private fun screen(ageVerified: Boolean?) = DefaultConversationComponent(
        DefaultComponentContext(LifecycleRegistry()),
        ConversationArgs(null, null, null, false, false, null, null),
        chat,
        { ageVerified },
        Dispatchers.Unconfined,
        FeatureConfigRepository(ConfigStore(RuntimeEnvironment.getApplication())) { null },
        object : CredentialStore {
            // No credential at all, so whether sending is allowed depends only on the age check.
            override val state = MutableStateFlow(CredentialsState(null))
            override suspend fun storeCredential(credential: CredentialResult?) = Unit
        },
    )

    @Test
    fun theTypedPromptIsSentAndAnsweredAndTheInputIsCleared() = runBlocking {
        val screen = screen(ageVerified = true)
        screen.onEvent(OnQueryChanged("what is a quasar"))
        screen.onEvent(OnSendMessage())
        // Waits for the whole answer before reading the input and the messages.
        chat.responseJob!!.join()

        assertEquals("", screen._componentState.value.query)
        // Example: the prompt "what is a quasar" is answered with the same text by the echo,
        // giving one pair.
        assertEquals(listOf("what is a quasar" to "what is a quasar"), chat.state.value.messages.map { it.preview.message to it.content?.text })
    }

    @Test
    fun anEditedMessageGoesOutAsAnEditOfThatMessage() = runBlocking {
        val screen = screen(ageVerified = true)
        screen.onEvent(OnQueryChanged("what is a quasar"))
        screen.onEvent(OnSendMessage())
        chat.responseJob!!.join()
        val edited = chat.state.value.messages.first()
        // Puts the chat into editing this message; the next send below is the edit.
        chat.handleEvent(EditMessageClicked(edited))
        screen.onEvent(OnQueryChanged("what is a pulsar"))
        screen.onEvent(OnSendMessage())
        chat.responseJob!!.join()

        // The new prompt follows what the edited one followed, so the reopened conversation shows the same one turn.
        val sent = chat.state.value.messages.single().preview
        // Only one message is left, and it hangs off the same parent as the message it replaced.
        assertEquals("what is a pulsar" to edited.preview.parentResponseId, sent.message to sent.parentResponseId)
        // The edit's parent is cleared after sending, so a later prompt is not sent as an edit.
        assertEquals(null, screen._componentState.value.editParentResponseId)
        // Loads the conversation from the server again to check that the edit was stored there as
        // well.
        chat.reloadConversation(chat.controller.state.value.conversationId!!.id, null, false)
        chat.responseJob!!.join()
        assertEquals(listOf("what is a pulsar" to "what is a pulsar"), chat.state.value.messages.map { it.preview.message to it.content?.text })
    }

    @Test
    fun aConversationOpenedWhileAnAnswerStreamsIsReadyToSend() = runBlocking<Unit> {
        val screen = screen(ageVerified = true)
        screen.onEvent(OnQueryChanged("what is a quasar"))
        screen.onEvent(OnSendMessage())
        chat.responseJob!!.join()
        val earlier = chat.controller.state.value.conversationId!!.id
        // The page's state has to show the earlier conversation before the new chat is started.
        withTimeout(30_000) { chat.stateFlow.first { it.conversationId == earlier } }
        screen.onEvent(OnNewChatClicked)
        // A new chat leaves the controller with no conversation and no messages.
        assertEquals(null to 0, chat.controller.state.value.let { it.conversationId to it.messages.size })
        // A new chat's answer, held after its first words.
        val held = java.util.concurrent.CountDownLatch(1)
        // From now on a new conversation's answer sends its id and first token, then blocks for up
        // to 30 s until the latch is released.
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", pellevo.CreateConversationAndRespondRequest.ADAPTER, pellevo.CreateConversationAndRespondResponseChunk.ADAPTER) { _, emit ->
            emit(pellevo.CreateConversationAndRespondResponseChunk(conversation = pellevo.Conversation(conversation_id = "c9")))
            emit(pellevo.CreateConversationAndRespondResponseChunk(response = pellevo.AddResponseResponse(token = "once ", response_id = "a9")))
            held.await(30, java.util.concurrent.TimeUnit.SECONDS)
        }
        screen.onEvent(OnQueryChanged("tell me a story"))
        screen.onEvent(OnSendMessage())
        // Waits until the held answer is streaming, no longer loading.
        withTimeout(30_000) { chat.controller.state.first { !it.isLoading && it.isStreaming } }
        // The earlier conversation is opened (as from the history): it shows its turns and its input can send.
        screen.createConversation(earlier, false)
        try {
            // The earlier conversation shows its two messages and is no longer streaming, even
            // while the other answer is still held open.
            withTimeout(30_000) { chat.stateFlow.first { it.conversationId == earlier && it.messages.size == 2 && !it.isStreaming } }
        } finally {
            // Releases the server's handler even when the wait above times out, so the server can
            // be closed in tearDown.
            held.countDown()
        }
    }

    @Test
    fun aConversationThatCannotBeOpenedIsToldAsAToast() = runBlocking {
        // UNDISPATCHED starts collecting toastMessages before the reload runs, so a toast sent
        // during the reload can still be caught.
        val toast = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { chat.toastMessages.first() } }
        chat.reloadConversation("conversation-missing", null, false)
        assertTrue(toast.await().contains("conversation-missing"))
    }

    @Test
    fun withoutSignInNothingIsSentAndTheSignInOverlayIsAsked() = runBlocking {
        val screen = screen(ageVerified = false)
        screen.onEvent(OnQueryChanged("hello"))
        screen.onEvent(OnSendMessage())

        // No response job was created, so nothing was sent.
        assertEquals(null, chat.responseJob)
        // The overlay channel already holds ItemWrapper, which asks for the sign-in overlay.
        assertEquals(ItemWrapper, screen.getOverlayComponent().tryReceive().getOrNull())
        // The typed prompt stays in the input and can be sent after signing in.
        assertEquals("hello", screen._componentState.value.query)
    }
}
