package app.compose.chat

import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat2.OpenAgeGatingEvent
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.startedWithAnonUser
import testing.testScene

/** The signed-in root draws the chat page, whose prompt input sends through the conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatPageTest {
    @Test
    fun aPromptTypedAndSentFromTheChatPageGoesThroughTheAgeCheck() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val controller = startedWithAnonUser("anon-7")
        val root = controller.get().root
        val conversation = (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation

        val scene = testScene(480, 800) { GrokRootContent(root) }
        try {
            scene.render()
            val field = scene.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "composer_text" }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString("what is a pulsar"))
            scene.render()
            assertEquals("what is a pulsar", conversation.mutableState.value.query)

            val send = scene.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Send") }
            send.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
            // Nothing verifies the user's age: the send opens age gating and nothing goes out.
            assertTrue(conversation.getOverlayComponent().tryReceive().getOrNull() is OpenAgeGatingEvent)
            assertNull(conversation.chatComponent.responseJob)
        } finally {
            scene.close()
            server.close()
        }
    }
}
