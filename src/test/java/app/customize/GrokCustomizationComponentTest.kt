/*
 * Tests GrokCustomizationComponent, the preset picker, on top of a real SystemPromptRepository.
 * Most tests use the app graph's chat client, signed in anonymously against the GrpcStandInServer;
 * one points a bare gRPC client at an address with no server. The fake deps record each applied
 * preset and count back calls, and tests poll these to know a save has finished. A save is started
 * with onReset, which either sends an effect on the effects channel or applies the preset and goes
 * back.
 */
package app.customize

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.core2.ClientProvider
import app.core2.CredentialStore
import app.data.result.MessageFailure
import app.data.result.UiSuccess
import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.squareup.wire.GrpcClient
import customization.GrokCustomizationDeps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import kotlin.time.Instant
import pellevo.GrpcChatClient
import result.Success
import testing.storeNow

@RunWith(RobolectricTestRunner::class)
class GrokCustomizationComponentTest {
    private val server = GrpcStandInServer()
    /**
     * Filled by onPresetApplied in call order.
     */
    private val applied = mutableListOf<GrokCustomizationPreset?>()
    /**
     * Incremented by onBack, and tests poll it until it is nonzero to know the component has
     * finished saving.
     */
    private var backs = 0
    private val deps = object : GrokCustomizationDeps {
        override fun onBack() { backs++ }
        override fun onPresetApplied(preset: GrokCustomizationPreset?) { applied += preset }
    }
    // The app's analytics, as the graph gives them.
    private val reporter = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().grokAnalytics.get() as FeedbackReporter

    @After
    fun tearDown() = server.close()

    private fun repository(url: String): SystemPromptRepository {
        // Prior knowledge makes OkHttp speak cleartext HTTP/2 from the first byte, which gRPC
        // needs on a plain http URL.
        val http = OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        val grpc = GrpcClient.Builder().client(http).baseUrl(url).build()
        // The entry's first field becomes the preset id, its third the description and its fourth
        // the prompt text, as the assertions below rely on.
        val catalog = ActionRequirementUiState(listOf(ActionRequirementUiState.Entry("concise", "Concise", "Short answers", "Be brief.")))
        return SystemPromptRepository(ClientProvider { GrpcChatClient(grpc) }, null, reporter, catalog, Dispatchers.IO)
    }

    /** The repository on the app graph's chat client, signed in as an anonymous user, against the back-end stand-in. */
    private fun graphRepository(): SystemPromptRepository {
        SystemPromptBackend(server)
        SettingsBackend(server)
        server.start()
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        val store = graph.credentialsRepository.get() as CredentialStore
        // The expiry is the far future, so this credential cannot lapse during the test.
        store.storeNow(AnonCredentials("anon-c", "challenge", "signature", Instant.DISTANT_FUTURE))
        val catalog = ActionRequirementUiState(listOf(ActionRequirementUiState.Entry("concise", "Concise", "Short answers", "Be brief.")))
        // The lambda fetches the chat client from the graph each time the provider is called.
        return SystemPromptRepository(ClientProvider { graph.apiService.get() as ChatClient }, null, reporter, catalog, Dispatchers.IO)
    }

    private fun component(repo: SystemPromptRepository): GrokCustomizationComponent {
        val lifecycle = LifecycleRegistry()
        // Only created, not started, yet the component still loads its state.
        lifecycle.onCreate()
        return GrokCustomizationComponent(DefaultComponentContext(lifecycle), deps, repo, Dispatchers.Default)
    }

    private fun loaded(c: GrokCustomizationComponent): PresetListState = runBlocking {
        // Skips every non-success state for up to 10 s and returns the first success's preset
        // list.
        withTimeout(10_000) { (c.state.first { it is UiSuccess } as UiSuccess).data as PresetListState }
    }

    @Test
    fun choosingAPredefinedPresetSavesItAndReportsIt() {
        val repo = graphRepository()
        val c = component(repo)
        // The custom draft always comes first, then the catalog's presets; nothing is selected yet.
        assertEquals(listOf(GrokCustomizationPresetId.CUSTOM_DRAFT, GrokCustomizationPresetId.CONCISE), loaded(c).presets.map { it.id })

        c.onPresetClicked(GrokCustomizationPresetId.CONCISE)
        // The choice reaches the state on the component's dispatcher.
        val active = runBlocking {
            withTimeout(10_000) { c.state.map { ((it as? UiSuccess)?.data as? PresetListState)?.activePrompt }.first { it?.text?.isNotEmpty() == true } }
        }
        // The active prompt is the catalog entry's fourth field.
        assertEquals(CustomPrompt("Be brief.", false), active)
        c.onReset()
        // onReset saves and then calls back, and polling backs every 20 ms for up to 10 s waits
        // for that call.
        runBlocking { withTimeout(10_000) { while (backs == 0) kotlinx.coroutines.delay(20) } }
        assertEquals(GrokCustomizationPresetId.CONCISE, applied.single()?.id)
        assertEquals(ConcisePreset, applied.single()?.type)
        // The back end now holds the choice.
        val stored = (runBlocking { repo.lookupPromptEntry() } as Success).value as PredefinedPreset
        assertEquals(GrokCustomizationPresetId.CONCISE, stored.id)
    }

    @Test
    fun aBlankCustomInstructionIsRefusedBeforeAnyCall() {
        val c = component(graphRepository())
        loaded(c)
        c.onPresetClicked(GrokCustomizationPresetId.CUSTOM_DRAFT)
        c.onInstructionChanged("   ")
        c.onReset()
        // Whitespace-only text counts as blank, and the effect arrives without any preset being
        // applied.
        assertEquals(GrokCustomizationUiEffect.INSTRUCTION_EMPTY, runBlocking { withTimeout(10_000) { c.observeEffects().receive() } })
        assertTrue(applied.isEmpty())

        // With text, the draft is created on the back end first and the applied preset carries its new id.
        c.onInstructionChanged("Answer like a pirate.")
        c.onReset()
        runBlocking { withTimeout(10_000) { while (backs == 0) kotlinx.coroutines.delay(20) } }
        // Exactly one preset was applied, and it comes from the second save only.
        val preset = applied.single()!!
        assertEquals(CustomPresetObject, preset.type)
        assertEquals("Answer like a pirate.", preset.prompt)
        assertTrue(preset.id != GrokCustomizationPresetId.CUSTOM_DRAFT)
    }

    @Test
    fun anUnreachableBackEndShowsAFailureAndSavingFails() {
        val c = component(repository("http://127.0.0.1:9"))
        // Waits until loading fails against the address with no server.
        runBlocking { withTimeout(10_000) { c.state.first { it is MessageFailure } } }
        c.onReset()
        // Saving fails as well, so onBack is never called.
        assertEquals(GrokCustomizationUiEffect.SAVE_FAILED, runBlocking { withTimeout(10_000) { c.observeEffects().receive() } })
        assertEquals(0, backs)
    }
}
