/*
 * Draws the activity's own Compose content in a test scene and drives its top bar. One test taps
 * the settings button and checks that the root's settings slot gets a child and that the settings
 * page is drawn. The other opens voice mode and checks which top bar buttons remain. Both start
 * the server, start the app with an anonymous user and take the content lambda from the activity's
 * ComposeView. Both close the scene and the server in finally blocks.
 */
package ai.x.grom.main

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.startedWithAnonUser
import testing.testScene

/** The chat page's top bar, drawn from the start: its settings button opens the settings over the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatTopBarSettingsTest {
    @Test
    fun theTopBarsSettingsButtonOpensTheSettingsStack() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-7")
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            // The first child of the activity's content view is the ComposeView. Its content
            // lambda is reused so that the scene draws the same UI as the activity.
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val content = view.content!!
            val scene = testScene(1080, 1920) { content() }
            try {
                scene.render()
                // The settings are closed before the tap.
                assertNull(loaded.settings.value.child)
                // Finds the settings button by its content description, and exactly one must
                // exist.
                val button = scene.nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Settings") }
                val center = button.boundsInRoot.center
                scene.sendPointerEvent(PointerEventType.Press, center)
                scene.sendPointerEvent(PointerEventType.Release, center)
                // Runs the main-thread work queued by the tap before the settings state is
                // checked.
                shadowOf(Looper.getMainLooper()).idle()
                // Renders at a later frame time so the opened page is composed and drawn.
                scene.render(1_000_000_000L)
                assertNotNull(loaded.settings.value.child)
                val texts = scene.nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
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
    fun whileVoiceModeIsOpenTheTopBarLeavesOutNewChat() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val controller = startedWithAnonUser("anon-7v")
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        val scene = testScene(1080, 1920) { content() }
        try {
            // Collects the content descriptions of all nodes, read again after each render.
            fun labels() = scene.nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            scene.render()
            assertTrue(labels().toString(), "New chat" in labels())
            // The voice mode page opens at once; whether voice can start is read later, on the main thread.
            controller.get().root.openVoiceMode()
            scene.render(1_000_000_000L)
            // With voice mode open, the top bar keeps Settings but leaves out New chat.
            assertTrue(labels().toString(), "Settings" in labels() && "New chat" !in labels())
        } finally {
            scene.close()
            server.close()
        }
    }
}
