/*
 * Starts the app signed in as an anonymous user with a local chat server, sends a message whose
 * answer is a markdown link, redraws the activity's compose content in a test scene and taps the
 * link. The tap must start an ACTION_VIEW intent for the link's address.
 */
package markdown

import ai.x.grom.main.GrokRootComponent
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.startedWithAnonUser
import testing.testScene

/** A link in an answer drawn from the start: a tap opens its address. */
@RunWith(RobolectricTestRunner::class)
class AnswerLinkTest {
    @Test
    fun aLinkInAnAnswerOpensItsAddress() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        // ChatBackend gets the address the started server returned.
        ChatBackend(server).baseUrl = server.start()
        val controller = startedWithAnonUser("anon-link")
        // The root's active child must already be Loaded; otherwise the cast throws.
        val chat = (controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation.chatComponent
        // The back end's model repeats the prompt, so the answer is this link.
        chat.sendMessage("[site](https://example.org/x)", emptySet())
        val end = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s; running out of time doesn't throw here, and the link
        // lookup below fails instead.
        while (chat.responseJob?.isCompleted != true && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The ComposeView the activity set as its content; its content lambda is composed again in
        // a separate 1080×1920 scene.
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val scene = testScene(1080, 1920) { view.content!!() }
        scene.render()
        // The second render is at 1_000_000_000 ns, one second of frame time later, so animations
        // can finish.
        scene.render(1_000_000_000L)
        // The last node whose text is exactly "site" is the link.
        val link = scene.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("site") }
        // Presses 5 px in from the link's left edge, halfway down its height.
        val at = link.positionInRoot + androidx.compose.ui.geometry.Offset(5f, link.size.height / 2f)
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
        // Read before closing the scene, so the started activity is still recorded.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        scene.close()
        server.close()
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://example.org/x", opened?.dataString)
    }
}
