package ai.x.grom.chat

import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.update
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.startedWithAnonUser

/** The edit action under the user's sent message puts it back into the chat page's input as an edit of that message. */
@RunWith(RobolectricTestRunner::class)
class ChatEditMessageTest {
    @Test
    fun editingASentMessageShowsItInTheInputAsAnEditOfIt() = runBlocking {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val controller = startedWithAnonUser("anon-9")
        val root = controller.get().root
        val conversation = (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation
        (conversation.chatComponent as DefaultGrokChatComponent).controller!!.mutableState.update {
            it.copy(
                conversationId = app.model.ConversationId("c1"),
                messages = persistentListOf(
                    app.chat4.MessageUpdate("r1", app.chat4.PreviewMessage("h1", message = "what is a quasar"), app.chat4.AnimatedContentState("a1", "a bright core")),
                ),
            )
        }

        // The scene's effects run on this test's thread (Compose's own timers resume them here, not on the AWT thread).
        val scene = ImageComposeScene(480, 800, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) { GrokRootContent(root) }
        try {
            scene.render()
            val edit = scene.nodes().first { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Edit" } }
            }
            edit.config[SemanticsActions.OnClick].action!!()
            // The field follows the conversation's input at a later frame, once the scene's effects have run.
            suspend fun fieldText(): String {
                shadowOf(Looper.getMainLooper()).idle()
                yield()
                scene.render()
                return scene.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "composer_text" }
                    .config[SemanticsProperties.EditableText].text
            }
            val deadline = System.currentTimeMillis() + 5_000
            while (fieldText() != "what is a quasar" && System.currentTimeMillis() < deadline) delay(20)
            assertEquals("what is a quasar", fieldText())
            // The send reads the edited message's id.
            assertEquals("h1", conversation.mutableState.value.editParentResponseId)
        } finally {
            scene.close()
            server.close()
        }
    }
}
