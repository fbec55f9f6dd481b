/*
 * Builds a conversation screen component for a given user and credential and reads its first
 * state, to check the prompt input's switches against that user's saved remote config. screen()
 * takes the user's own component from the application graph, builds a chat page around that user's
 * chat controller, and builds the screen with a fixed credential store and a
 * FeatureConfigRepository for the user id. The config is saved into the shared ConfigStore before
 * each screen is built, so each build reads the flags as they are then.
 */
package app.chat2

import ai.x.grom.chat.DefaultGrokChatComponent
import app.core2.AnonCredentials
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.SessionStatus
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.remoteconfig.network.ConfigStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient

/** The prompt input's switches follow the user's feature flags; signed-in users always get attachments. */
@RunWith(RobolectricTestRunner::class)
class ConversationSwitchesTest {
    /**
     * One store for both tests; each test saves its own user's config before building screens.
     */
    private val store = ConfigStore(RuntimeEnvironment.getApplication())

    /**
     * Returns the component's state right after it is built, so only the switches set while
     * building are checked.
     */
    private fun screen(userId: String, credential: CredentialResult): State {
        // One proxy implements both ChatClient and FeedbackReporter, and every call on it returns
        // null.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatClient::class.java, FeedbackReporter::class.java)) { _, _, _ -> null }
        val user = ((RuntimeEnvironment.getApplication() as ai.x.grom.GrokApplication).appComponent().activeConversationProvider.get() as app.config2.UserComponentProvider)
            .getOrCreateComponent(app.identity.ConfigHolder(userId))
        val chat = DefaultGrokChatComponent(unused as ChatClient, unused as FeedbackReporter, CoroutineScope(Dispatchers.Unconfined), controller = user.chatControllerProvider.get() as app.chat4.GrokChatController)
        val credentials = object : CredentialStore {
            override val state = MutableStateFlow(CredentialsState(credential))
            override suspend fun storeCredential(credential: CredentialResult?) = Unit
        }
        return DefaultConversationComponent(
            DefaultComponentContext(LifecycleRegistry()),
            ConversationArgs(null, null, null, false, false, null, null),
            chat,
            { true },
            Dispatchers.Unconfined,
            FeatureConfigRepository(store) { userId },
            credentials,
        )._componentState.value
    }

    @Test
    fun anAnonymousUserGetsAttachmentsOnlyWhenTheFlagIsOn() = runBlocking {
        store.saveConfig("anon", """{"config":{"android_home_prompt_suggestions_enabled":true}}""")
        val anonymous = AnonCredentials("anon", "challenge", "signature", Instant.DISTANT_FUTURE)

        val state = screen("anon", anonymous)
        // Example: the config only turns on prompt suggestions, so the triple is (attachments off,
        // suggestions on, temporary chat off).
        assertEquals(Triple(false, true, false), Triple(state.attachmentsEnabled, state.isPromptSuggestionEnabled, state.isTemporaryChatFeatureEnabled))

        // This save replaces the whole config: suggestions are no longer listed, while the
        // attachment menu and temporary chat are turned on.
        store.saveConfig("anon", """{"config":{"anon_attachment_menu_enabled":true,"android_chat_temporary_mode_enabled":true}}""")
        val flagged = screen("anon", anonymous)
        // The triple flips to (true, false, true), matching the new config.
        assertEquals(Triple(true, false, true), Triple(flagged.attachmentsEnabled, flagged.isPromptSuggestionEnabled, flagged.isTemporaryChatFeatureEnabled))
    }

    @Test
    fun aSignedInUserGetsAttachmentsWhateverTheFlagSays() = runBlocking {
        // An empty config, so no flag turns attachments on.
        store.saveConfig("u1", """{"config":{}}""")
        // Signed-in credentials with an unknown session status and no optional fields.
        val signedIn = Credentials("u1", "s1", "token", SessionStatus.Unknown, null, null, null, null, null, null, null)

        assertEquals(true, screen("u1", signedIn).attachmentsEnabled)
    }
}
