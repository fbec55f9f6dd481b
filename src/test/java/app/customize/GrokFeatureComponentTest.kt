package app.customize

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.core2.ClientProvider
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.remoteconfig.network.ConfigStore
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pellevo.ChatClient

@RunWith(RobolectricTestRunner::class)
class GrokFeatureComponentTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()

    @After
    fun tearDown() = server.close()

    /** The feature's bindings on the app graph, with [credentials] stored and the feature flag set to [flag]. */
    private fun dependencies(credentials: CredentialResult, flag: Boolean): GrokDependencies {
        SystemPromptBackend(server)
        SettingsBackend(server)
        server.start()
        val store = graph.credentialsRepository.get() as CredentialStore
        runBlocking { store.storeCredential(credentials) }
        val configStore = ConfigStore(app)
        runBlocking { configStore.saveConfig("u1", """{"config":{"android_chat_customize_grok_enabled":$flag}}""") }
        val reporter = graph.grokAnalytics.get() as FeedbackReporter
        val catalog = ActionRequirementUiState(listOf(ActionRequirementUiState.Entry("concise", "Concise", "Short answers", "Be brief.")))
        val repository = SystemPromptRepository(ClientProvider { graph.apiService.get() as ChatClient }, null, reporter, catalog, Dispatchers.IO)
        val stateStore = StateStore(File(app.filesDir, "customization/state.json"))
        val runner = ActionRunner(ActionRunner.Providers({ repository }, { Dispatchers.Default }))
        return GrokDependencies(
            { FeatureConfigRepository(configStore) { "u1" } },
            { repository },
            { stateStore },
            { store },
            lazy { runner },
            { Dispatchers.IO },
        )
    }

    private fun component(deps: GrokDependencies): GrokFeatureComponent {
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        return GrokFeatureComponentFactory(deps).create(DefaultComponentContext(lifecycle))
    }

    private val signedIn = Credentials("u1", "s1", "token", SessionStatus.values().first(), null, null, null, null, null, null, null)

    @Test
    fun signedInWithTheFlagTheSelectedPresetIsLoadedAndTheScreenOpensAndCloses() {
        val deps = dependencies(signedIn, flag = true)
        val repository = deps.systemPromptRepository.get()
        runBlocking { repository.setSelectedPrompt(GrokCustomizationPresetId.CONCISE) }

        val feature = component(deps)
        val state = runBlocking { withTimeout(30_000) { feature.featureState.first { it.selectedPreset != null } } }
        assertTrue(state.isEnabled)
        assertEquals(GrokCustomizationPreset(GrokCustomizationPresetId.CONCISE, "Be brief.", ConcisePreset), state.selectedPreset)
        // The state is kept on disk: a store opened later reads it back.
        assertEquals(state, StateStore(File(app.filesDir, "customization/state.json")).featureState.value)

        // Enabled, the feature opens the customization screen in its slot; its back closes it.
        feature.onGrokEnabledChanged()
        val screen = (feature.slotChild.value as ChildSlot<*, *>).child?.instance as GrokCustomizationComponent
        screen.onBack()
        assertNull((feature.slotChild.value as ChildSlot<*, *>).child)
    }

    @Test
    fun withoutASignedInUserTheFeatureStaysOffAndNothingOpens() {
        val deps = dependencies(AnonCredentials("anon", "c", "s", kotlin.time.Instant.DISTANT_FUTURE), flag = true)
        val feature = component(deps)
        runBlocking { withTimeout(30_000) { while (feature.featureState.value.isEnabled) delay(20) } }
        ShadowLooper.idleMainLooper()
        assertFalse(feature.featureState.value.isEnabled)
        feature.onGrokEnabledChanged()
        assertNull((feature.slotChild.value as ChildSlot<*, *>).child)
    }
}
