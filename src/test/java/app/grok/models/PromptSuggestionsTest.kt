/*
 * Robolectric tests of the prompt row on a DefaultConversationComponent, driven through
 * PromptActionHandler, with ChatBackend served by a GrpcStandInServer. In the first test, an
 * opening sent earlier from the chat page comes back as a suggestion. Tapping it sends it again as
 * a new chat's prompt, gets a fresh answer and empties the query. In the second test, an
 * IMAGE_EDIT prompt keeps the query and launches the image picker. A DISMISS prompt runs the close
 * lambda, so the row closes.
 */
package app.grok.models

import ai.x.grom.chat.DefaultGrokChatComponent
import androidx.compose.runtime.mutableStateOf
import app.attachment.PromptActionHandler
import app.chat2.ConversationArgs
import app.chat2.DefaultConversationComponent
import app.chat2.OnQueryChanged
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.feedback.FeatureConfigRepository
import app.prompts.models.PromptType
import app.remoteconfig.network.ConfigStore
import app.ui.LauncherCallback
import app.ui.LauncherHolder
import androidx.activity.result.PickVisualMediaRequest
import result.ResultLauncher
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.startedChatPage
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PromptSuggestionsTest {
    /**
     * A new server for each test instance, started in setUp and closed in tearDown.
     */
    private val server = GrpcStandInServer()

    @Before
    fun setUp() {
        // Registers the chat service and points it at the server's address.
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Builds the conversation screen on a fresh lifecycle with all-null or false arguments, an
     * always-true check, the Unconfined dispatcher, a feature config read from the app's
     * ConfigStore and a credential store that holds no credentials and ignores writes.
     */
    private fun screen(chat: DefaultGrokChatComponent) = DefaultConversationComponent(
        DefaultComponentContext(LifecycleRegistry()),
        ConversationArgs(null, null, null, false, false, null, null),
        chat,
        { true },
        Dispatchers.Unconfined,
        FeatureConfigRepository(ConfigStore(RuntimeEnvironment.getApplication())) { null },
        object : CredentialStore {
            override val state = MutableStateFlow(CredentialsState(null))
            override suspend fun storeCredential(credential: CredentialResult?) = Unit
        },
    )

    /**
     * Both launchers have empty holders, and the dismiss lambda sets open to false.
     */
    private fun handler(screen: DefaultConversationComponent, open: androidx.compose.runtime.MutableState<Boolean>) =
        PromptActionHandler(screen, LauncherCallback(LauncherHolder()), LauncherCallback(LauncherHolder()), { open.value = false }, open)

    @Test
    fun anEarlierOpeningIsSuggestedAndTappingItSendsIt() = runBlocking {
        val chat = startedChatPage("anon-p1")
        chat.sendMessage("what is a quasar", emptySet())
        // Joining the response job makes sure the answer is complete before the state is read.
        chat.responseJob!!.join()
        // The first exchange's responseId, used below to tell the new answer apart.
        val earlier = chat.state.value.messages.single().preview.responseId

        val screen = screen(chat)
        // Waits up to 30 seconds for the first non-empty list of suggestions.
        val suggestions = withTimeout(30_000) { screen.promptSuggestions.first { it.isNotEmpty() } }
        assertEquals(listOf("what is a quasar"), suggestions.map { it.title })

        // Runs the handler on the one suggestion with the row open.
        handler(screen, mutableStateOf(true))(suggestions.single())
        chat.responseJob!!.join()

        // It is sent as a new chat's prompt and answered there.
        val sent = chat.state.value.messages.single()
        assertEquals("what is a quasar" to "what is a quasar", sent.preview.message to sent.content?.text)
        // A different responseId shows a new answer, not the earlier one shown again.
        assertNotEquals(earlier, sent.preview.responseId)
        // Sending the suggestion clears the query.
        assertEquals("", screen._componentState.value.query)
    }

    @Test
    fun anImageEditPromptKeepsTheQueryAndOpensThePickerAndDismissClosesTheRow() {
        val screen = screen(startedChatPage("anon-p2"))
        val open = mutableStateOf(true)
        val launched = mutableListOf<Any?>()
        // A picker whose launcher records each input it is asked to launch.
        val picker = LauncherHolder().apply {
            launcher = object : ResultLauncher() {
                override fun launch(input: Any?) { launched += input }
                override fun unregister() = Unit
            }
        }
        // A typed query, so the test can see whether the image edit prompt keeps it.
        screen.onEvent(OnQueryChanged("a cat"))

        PromptActionHandler(screen, LauncherCallback(picker), LauncherCallback(LauncherHolder()), { open.value = false }, open)(
            Prompt(7, PromptType.IMAGE_EDIT, "make it blue", "Edit", null, null),
        )
        // The query typed before is still there.
        assertEquals("a cat", screen._componentState.value.query)
        // Exactly one launch, with a PickVisualMediaRequest.
        assertTrue(launched.single() is PickVisualMediaRequest)

        // The dismiss lambda is the only thing that sets open to false.
        handler(screen, open)(Prompt(PromptType.DISMISS, "Close"))
        assertFalse(open.value)
    }
}
