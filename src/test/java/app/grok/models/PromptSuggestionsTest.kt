package app.grok.models

import ai.x.grom.GrokApplication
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
import app.feedback.FeedbackReporter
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class PromptSuggestionsTest {
    private val server = GrpcStandInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
        loadedCredentials()
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private fun chat(): DefaultGrokChatComponent {
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        return DefaultGrokChatComponent(graph.apiService.get() as ChatClient, graph.grokAnalytics.get() as FeedbackReporter, scope)
    }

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

    private fun handler(screen: DefaultConversationComponent, open: androidx.compose.runtime.MutableState<Boolean>) =
        PromptActionHandler(screen, LauncherCallback(LauncherHolder()), LauncherCallback(LauncherHolder()), { open.value = false }, open)

    @Test
    fun anEarlierOpeningIsSuggestedAndTappingItSendsIt() = runBlocking {
        val earlier = chat()
        earlier.sendMessage("what is a quasar", emptySet())
        earlier.responseJob!!.join()

        val chat = chat()
        val screen = screen(chat)
        val suggestions = withTimeout(30_000) { screen.promptSuggestions.first { it.isNotEmpty() } }
        assertEquals(listOf("what is a quasar"), suggestions.map { it.title })

        handler(screen, mutableStateOf(true))(suggestions.single())
        chat.responseJob!!.join()

        assertEquals(listOf("human" to "what is a quasar", "assistant" to "what is a quasar"), chat.stateFlow.value.messages.map { it.sender to it.message })
        assertEquals("", screen._componentState.value.query)
    }

    @Test
    fun anImageEditPromptKeepsTheQueryAndOpensThePickerAndDismissClosesTheRow() {
        val screen = screen(chat())
        val open = mutableStateOf(true)
        val launched = mutableListOf<Any?>()
        val picker = LauncherHolder().apply {
            launcher = object : ResultLauncher() {
                override fun launch(input: Any?) { launched += input }
                override fun unregister() = Unit
            }
        }
        screen.onEvent(OnQueryChanged("a cat"))

        PromptActionHandler(screen, LauncherCallback(picker), LauncherCallback(LauncherHolder()), { open.value = false }, open)(
            Prompt(7, PromptType.IMAGE_EDIT, "make it blue", "Edit", null, null),
        )
        assertEquals("a cat", screen._componentState.value.query)
        assertTrue(launched.single() is PickVisualMediaRequest)

        handler(screen, open)(Prompt(PromptType.DISMISS, "Close"))
        assertFalse(open.value)
    }
}
