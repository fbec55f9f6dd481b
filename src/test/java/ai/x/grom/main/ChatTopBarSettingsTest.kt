package ai.x.grom.main

import ai.x.grom.GrokApplication
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.core2.AnonCredentials
import app.core2.CredentialStore
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

/** The chat page's top bar, drawn from the start: its settings button opens the settings over the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatTopBarSettingsTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun ImageComposeScene.all() = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }

    @Test
    fun theTopBarsSettingsButtonOpensTheSettingsStack() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            store.storeNow(AnonCredentials("anon-7", "challenge", "signature", Instant.DISTANT_FUTURE))
            shadowOf(Looper.getMainLooper()).idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val content = view.content!!
            val scene = ImageComposeScene(1080, 1920, Density(1f)) { content() }
            try {
                scene.render()
                assertNull(loaded.settings.value.child)
                val button = scene.all().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Settings") }
                val center = button.boundsInRoot.center
                scene.sendPointerEvent(PointerEventType.Press, center)
                scene.sendPointerEvent(PointerEventType.Release, center)
                shadowOf(Looper.getMainLooper()).idle()
                scene.render(1_000_000_000L)
                assertNotNull(loaded.settings.value.child)
                val texts = scene.all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                // The settings page is drawn over the chat.
                assertTrue(texts.toString(), "Appearance" in texts)
            } finally {
                scene.close()
            }
        } finally {
            server.close()
        }
    }

    @Test
    fun whileVoiceModeIsOpenTheTopBarLeavesOutNewChat() {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        store.storeNow(AnonCredentials("anon-7v", "challenge", "signature", Instant.DISTANT_FUTURE))
        shadowOf(Looper.getMainLooper()).idle()
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        val scene = ImageComposeScene(1080, 1920, Density(1f)) { content() }
        try {
            fun labels() = scene.all().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            scene.render()
            assertTrue(labels().toString(), "New chat" in labels())
            // The voice mode page opens at once; whether voice can start is read later, on the main thread.
            controller.get().root.openVoiceMode()
            scene.render(1_000_000_000L)
            assertTrue(labels().toString(), "Settings" in labels() && "New chat" !in labels())
        } finally {
            scene.close()
            server.close()
        }
    }
}
