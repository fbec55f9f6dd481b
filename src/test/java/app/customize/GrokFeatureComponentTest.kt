/*
 * Tests the customization feature component built from a signed-in user's own graph.
 * dependencies() starts the GrpcStandInServer, stores the given credentials, saves user u1's
 * config with the flag and takes the bindings from that user's factory. component() then builds
 * the feature on a created and started lifecycle. A signed-in user with the flag gets enabled
 * state, the server's selected preset, state kept on disk, and a slot that opens and closes the
 * picker screen; anonymous credentials keep it off.
 */
package app.customize

import ai.x.grom.GrokApplication
import app.core2.AnonCredentials
import app.config2.UserComponentProvider
import app.core2.CredentialResult
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.identity.ConfigHolder
import app.remoteconfig.network.ConfigStore
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import java.io.File
import kotlinx.coroutines.runBlocking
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
import testing.storeNow

@RunWith(RobolectricTestRunner::class)
class GrokFeatureComponentTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()

    @After
    fun tearDown() = server.close()

    /** The feature's bindings on the signed-in user's graph, with [credentials] stored and the feature flag set to [flag]. */
    private fun dependencies(credentials: CredentialResult, flag: Boolean): GrokDependencies {
        SystemPromptBackend(server)
        SettingsBackend(server)
        server.start()
        val store = graph.credentialsRepository.get() as CredentialStore
        store.storeNow(credentials)
        // The config is saved for u1 whatever credentials were stored, so the tests differ only in
        // their credentials.
        runBlocking { ConfigStore(app).saveConfig("u1", """{"config":{"android_chat_customize_grok_enabled":$flag}}""") }
        val users = graph.activeConversationProvider.get() as UserComponentProvider
        // The user component for u1 is fetched or created, and its factory's dependencies become
        // the bindings under test.
        val factory = users.getOrCreateComponent(ConfigHolder("u1")).customizationFeatureFactoryProvider.get() as GrokFeatureComponentFactory
        return factory.dependencies
    }

    private fun component(deps: GrokDependencies): GrokFeatureComponent {
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        lifecycle.onStart()
        return GrokFeatureComponentFactory(deps).create(DefaultComponentContext(lifecycle))
    }

    /**
     * Its user id u1 matches the config and the user component above.
     */
    private val signedIn = Credentials("u1", "s1", "token", SessionStatus.values().first(), null, null, null, null, null, null, null)

    @Test
    fun signedInWithTheFlagTheSelectedPresetIsLoadedAndTheScreenOpensAndCloses() {
        val deps = dependencies(signedIn, flag = true)
        val repository = deps.systemPromptRepository.get()
        // Selected on the server before the component exists, so the component has to load it.
        runBlocking { repository.setSelectedPrompt(GrokCustomizationPresetId.CONCISE) }

        val feature = component(deps)
        // The check runs on the main context (the main looper), which the test turns while it waits.
        val deadline = System.currentTimeMillis() + 30_000
        // Stops at 30 s without failing, and the assertions below then report whatever state was
        // reached.
        while (feature.featureState.value.selectedPreset == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val state = feature.featureState.value
        assertTrue(state.isEnabled)
        // The loaded preset carries an empty prompt and the concise type.
        assertEquals(GrokCustomizationPreset(GrokCustomizationPresetId.CONCISE, "", ConcisePreset), state.selectedPreset)
        // The state is kept on disk: a store opened later reads it back.
        assertEquals(state, StateStore(File(app.filesDir, "customization/u1/state.json")).featureState.value)

        // Enabled, the feature opens the customization screen in its slot; its back closes it.
        feature.onGrokEnabledChanged()
        // With the feature enabled, the slot must now hold the customization screen.
        val screen = (feature.slotChild.value as ChildSlot<*, *>).child?.instance as GrokCustomizationComponent
        // The screen's back empties the slot again.
        screen.onBack()
        assertNull((feature.slotChild.value as ChildSlot<*, *>).child)
    }

    @Test
    fun withoutASignedInUserTheFeatureStaysOffAndNothingOpens() {
        val deps = dependencies(AnonCredentials("anon", "c", "s", kotlin.time.Instant.DISTANT_FUTURE), flag = true)
        val feature = component(deps)
        // One turn of the main looper is enough for the state to settle as disabled.
        ShadowLooper.idleMainLooper()
        assertFalse(feature.featureState.value.isEnabled)
        // With the feature off, this call opens nothing.
        feature.onGrokEnabledChanged()
        assertNull((feature.slotChild.value as ChildSlot<*, *>).child)
    }
}
