/*
 * Tests the customization sheet drawn over the user's settings page, with the SystemPrompt and
 * Settings backends registered on a local gRPC server. openSheet stores credentials and a
 * remote-config flag for u1, then builds the settings component from the user's graph with a
 * started lifecycle and the test's BackDispatcher. It waits for the feature to report enabled,
 * opens the sheet and draws the settings screen in an offscreen scene. The tests then click by
 * visible text and poll with waitFor, which turns the main looper and renders between checks.
 */
package grok.settings

import ai.x.grom.GrokApplication
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.config2.UserComponentProvider
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import app.customize.GrokCustomizationPresetId
import app.identity.ConfigHolder
import app.remoteconfig.network.ConfigStore
import backend.GrpcStandInServer
import backend.SettingsBackend
import backend.SystemPromptBackend
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.storeNow
import testing.testScene

/** The customization sheet opened from the settings page, drawn over it, and a preset chosen and saved in it. */
@RunWith(RobolectricTestRunner::class)
class CustomizationSheetTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Passed as the component context's back handler, so a test can press back with back.back().
     */
    private val back = BackDispatcher()

    @After
    fun tearDown() = server.close()

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper and drawing the scene when one is
     * given. A null scene waits on state alone. The final assertTrue fails the test if done never
     * became true.
     */
    private suspend fun waitFor(scene: ImageComposeScene?, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            scene?.render()
            delay(20)
        }
        assertTrue(done())
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Gathers texts across every semantics owner of the scene, so content held by a separate owner
     * also counts.
     */
    private fun ImageComposeScene.shown() = semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }

    /** Clicks the innermost clickable node that shows [text]. */
    private fun ImageComposeScene.click(text: String) {
        // Of the clickable nodes that show the text, minBy keeps the one with the fewest texts,
        // the innermost, so an enclosing clickable container is never chosen. If nothing matches,
        // minBy throws NoSuchElementException.
        val node = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config && text in texts(it) }
            .minBy { texts(it).size }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        render()
    }

    /** The signed-in user's settings page with the customization feature on, its sheet opened and drawn. */
    private suspend fun openSheet(): Pair<GrokCustomizationComponent, ImageComposeScene> {
        // Both backends are registered on the server before start().
        SystemPromptBackend(server)
        SettingsBackend(server)
        server.start()
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        runBlocking {
            // The credentials and remote config are written before the settings component is
            // built.
            store.storeNow(Credentials("u1", "s1", "token", SessionStatus.values().first(), null, null, null, null, null, null, null))
            ConfigStore(app).saveConfig("u1", """{"config":{"android_chat_customize_grok_enabled":true}}""")
        }
        // The lifecycle is moved to started before the component is created with it.
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        lifecycle.onStart()
        val users = app.appComponent().activeConversationProvider.get() as UserComponentProvider
        val settings = users.getOrCreateComponent(ConfigHolder("u1")).settingsFactory
            .create(DefaultComponentContext(lifecycle, backHandler = back), SettingsConfig({}, {})) {}
        val feature = settings.customizationHelper
        // Waits without drawing until the feature reports enabled, and only then opens the sheet.
        waitFor(null) { feature.featureState.value.isEnabled }

        settings.openCustomization()
        // The tall 600 by 2400 canvas leaves room for the sheet's options. "Formal" showing means
        // the sheet is on screen.
        val scene = testScene(600, 2400) { GrokSettingsScreen(settings) }
        waitFor(scene) { "Formal" in scene.shown() }
        return settings to scene
    }

    @Test
    fun aPresetChosenInTheSheetIsSavedAsTheSelectedOneAndTheSheetCloses() = runBlocking<Unit> {
        val (settings, scene) = openSheet()
        val feature = settings.customizationHelper
        assertTrue(scene.shown().toString(), listOf("Customize", "Concise", "Socratic", "Custom", "Save").all { it in scene.shown() })
        // The sheet's switch is the app's preference switch, off while no preset is selected.
        val isSwitch = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == "control-switch" }
        // The row is the smallest node that shows "Customize responses" and contains a switch, so
        // the switch found is the row's own.
        val row = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
            .filter { "Customize responses" in texts(it) && nodes(it).any(isSwitch) }.minBy { nodes(it).size }
        assertEquals(listOf(ToggleableState.Off), nodes(row).filter(isSwitch).map { it.config[SemanticsProperties.ToggleableState] })

        scene.click("Formal")
        scene.click("Save")
        // The sheet counts as closed once the customization slot has no child.
        waitFor(scene) { (feature.slotChild.value as ChildSlot<*, *>).child == null }
        assertEquals(GrokCustomizationPresetId.FORMAL, feature.featureState.value.selectedPreset?.id)
        assertTrue("Formal" !in scene.shown())
        scene.close()
    }

    @Test
    fun savingTheCustomPresetWithoutInstructionsSaysSoAndKeepsTheSheetOpen() = runBlocking<Unit> {
        val (settings, scene) = openSheet()
        scene.click("Custom")
        scene.click("Save")
        // Polls until the latest toast carries this message.
        waitFor(scene) { ShadowToast.getTextOfLatestToast() == "Write your instructions first" }
        assertTrue((settings.customizationHelper.slotChild.value as ChildSlot<*, *>).child != null)
        assertNull(settings.customizationHelper.featureState.value.selectedPreset)
        // Back dismisses the sheet without saving.
        assertTrue(back.back())
        waitFor(scene) { "Formal" !in scene.shown() }
        assertNull(settings.customizationHelper.featureState.value.selectedPreset)
        scene.close()
    }
}
