package app.compose.chat

import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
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

    @Test
    fun eachButtonOfTheComposerShowsItsWordOnItsPlaceholderArt() = runBlocking<Unit> {
        val root = startedWithAnonUser("anon-art").get().root
        val scene = testScene(600, 1000) { GrokRootContent(root) }
        try {
            val pixels = scene.render().peekPixels()!!
            for (word in listOf("Expand", "Primary option off", "Secondary option off", "Tools", "Options", "Voice mode")) {
                val bounds = scene.nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(word) }.boundsInRoot
                // The middle of the art: its letters, cut out of the shape, let the button's background through.
                val r = minOf(bounds.width, bounds.height) / 5
                val light = (-r.toInt()..r.toInt()).flatMap { dy -> (-r.toInt()..r.toInt()).map { dx ->
                    val c = Color(pixels.getColor((bounds.center.x + dx).toInt(), (bounds.center.y + dy).toInt()))
                    c.luminance()
                } }
                assertTrue("$word: ${light.min()}..${light.max()}", light.max() - light.min() > 0.5f && light.count { it > 0.6f } > 3 && light.count { it < 0.2f } > 3)
            }
        } finally {
            scene.close()
        }
    }
}
