/*
 * Starts the app with an anonymous user against a local server and composes the root content in a
 * test scene. It then asks the chat controller to open a DICOM attachment and waits until
 * Robolectric's toast shadow records a toast, checking the toast's text and duration. A second
 * test emits one value through ToastCollector and checks what its delegate receives.
 */
package app.ui.common

import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import android.widget.Toast
import androidx.compose.ui.ImageComposeScene
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.startedWithAnonUser

/** The chat page shows the chat's failures as toasts; the forwarding kind wraps each value with its index. */
@RunWith(RobolectricTestRunner::class)
class ShowToastLambdaTest {
    @Test
    fun theChatPageShowsTheChatsFailuresAsToasts() {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val controller = startedWithAnonUser("anon-9")
        val root = controller.get().root
        // The cast needs the active root child to be Loaded and its chat to be
        // DefaultGrokChatComponent, because the controller is reached through that chat.
        val chat = (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).chat as DefaultGrokChatComponent
        runBlocking {
            // The page's effects run on this test's thread (between renders).
            val scene = ImageComposeScene(480, 800, coroutineContext = coroutineContext.minusKey(Job)) { GrokRootContent(root) }
            try {
                scene.render()
                // Gives the effects started by the first render a turn on this loop before the
                // attachment is opened.
                yield()
                // A DICOM attachment has no viewer: the chat controller reports it, and the page shows it.
                chat.controller!!.openDicom(attachments.FileAttachment("https://example.org/scan.dcm", fileName = "scan.dcm"))
                // Each yield lets the page's effects run on this loop until a toast is recorded.
                // After 30 s withTimeout throws and the test fails.
                withTimeout(30_000) {
                    while (ShadowToast.shownToastCount() == 0) yield()
                }
            } finally {
                // Closing both in finally keeps the scene and the server from outliving a failed
                // or timed-out wait.
                scene.close()
                server.close()
            }
        }
        assertEquals("Can't open scan.dcm", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun theForwardingKindWrapsValuesWithItsIndex() = runBlocking {
        val received = mutableListOf<Any?>()
        val delegate = FlowCollector<Any?> { received += it }
        // The arguments 3 and 1 are passed by position. The delegate is expected to receive the
        // value wrapped as an IndexedValue with index 3.
        ToastCollector(delegate, 3, 1).emit("x")
        assertEquals(listOf<Any?>(IndexedValue(3, "x")), received)
    }
}
