/*
 * Checks when prompt suggestions appear on the chat page. The test sends a prompt through
 * startedChatPage against GrpcStandInServer, so the back end holds a conversation whose opening
 * can be suggested. It then saves a config turning home prompt suggestions on for "anon", builds a
 * DefaultConversationComponent on that chat, waits for suggestions to load and starts a new chat.
 * The drawn ChatPage must not show the suggestion on its first frame, but must show it after a
 * one-second wait.
 */
package app.compose.chat

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat2.ConversationArgs
import app.chat2.DefaultConversationComponent
import app.core2.AnonCredentials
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.startedChatPage
import org.robolectric.RuntimeEnvironment
import kotlin.time.Instant

/** The chat page offers its suggested prompts only once the empty chat has stayed empty for a moment. */
@RunWith(RobolectricTestRunner::class)
class ChatPageSuggestionsTest {
    /**
     * Started inside the test and closed after each one by tearDown.
     */
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    /**
     * Depth first: a node's own texts come before those of its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theSuggestionsOfAnEmptyChatAppearAfterTheirDelay() {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-ps")
        // Joining responseJob waits for the answer, so the conversation exists before suggestions
        // are fetched; the non-null assertion expects sendMessage to have started that job.
        runBlocking { chat.apply { sendMessage("what is a quasar", emptySet()) }.responseJob!!.join() }
        val store = ConfigStore(RuntimeEnvironment.getApplication())
        runBlocking { store.saveConfig("anon", """{"config":{"android_home_prompt_suggestions_enabled":true}}""") }
        val screen = DefaultConversationComponent(
            DefaultComponentContext(LifecycleRegistry()),
            ConversationArgs(null, null, null, false, false, null, null),
            chat,
            { true },
            Dispatchers.Unconfined,
            FeatureConfigRepository(store) { "anon" },
            object : CredentialStore {
                override val state = MutableStateFlow(CredentialsState(AnonCredentials("anon", "challenge", "signature", Instant.DISTANT_FUTURE)))
                override suspend fun storeCredential(credential: CredentialResult?) = Unit
            },
        )
        // Blocks until promptSuggestions emits a non-empty list, or fails after 30 seconds with a
        // timeout.
        runBlocking { withTimeout(30_000) { screen.promptSuggestions.first { it.isNotEmpty() } } }
        // A new chat: empty again.
        screen.createNewChat(true)

        val scene = ImageComposeScene(400, 800, Density(1f)) { ChatPage(screen) }
        try {
            scene.render()
            // The first frame comes before the suggestions' delay, so the loaded suggestion must
            // not be drawn yet.
            assertFalse(scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }.contains("what is a quasar"))
            // A real wall-clock wait that outlasts the delay; two frames are then rendered before
            // checking again.
            Thread.sleep(1_000)
            scene.render()
            scene.render()
            assertTrue(scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }.contains("what is a quasar"))
        } finally {
            // Closed in finally so a failed assertion still releases the scene.
            scene.close()
        }
    }
}
