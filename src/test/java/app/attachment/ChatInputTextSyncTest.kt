/*
 * Draws the app's root UI in a headless Compose scene against a GrpcStandInServer. It checks that
 * a prompt event sent to the loaded conversation reaches both the composer field's semantics and
 * the conversation's state. The server is started first and its address is given to ChatBackend
 * before the app starts with an anonymous user. The scene is rendered once before the event and
 * twice after it, and field() then walks the unmerged semantics tree to find the node tagged
 * composer_text.
 */
package app.attachment

import ai.x.grom.main.GrokRootComponent
import ai.x.grom.main.GrokRootContent
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextRange
import app.chat2.ClickPromptEvent
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.startedWithAnonUser
import testing.testScene

/** A prompt written into the conversation from outside the field shows in the chat page's input, cursor at its end. */
@RunWith(RobolectricTestRunner::class)
class ChatInputTextSyncTest {
    @Test
    fun aPromptSetOnTheConversationReplacesTheFieldsText() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val controller = startedWithAnonUser("anon-8")
        val root = controller.get().root
        val conversation = (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation

        val scene = testScene(480, 800) { GrokRootContent(root) }
        try {
            scene.render()
            conversation.onEvent(ClickPromptEvent("tell me about comets"))
            scene.render()
            scene.render()
            val field = scene.field()
            assertEquals("tell me about comets", field.config[SemanticsProperties.EditableText].text)
            // TextRange(20) is a collapsed selection at offset 20. That is the length of "tell me
            // about comets", so the cursor sits at the end of the text.
            assertEquals(TextRange(20), field.config[SemanticsProperties.TextSelectionRange])
            assertEquals("tell me about comets", conversation.mutableState.value.query)
        } finally {
            // Runs in finally, so a failed assertion still closes the scene and stops the server.
            scene.close()
            server.close()
        }
    }

    private fun ImageComposeScene.field(): SemanticsNode {
        // Depth-first search that returns the node itself when it has the tag, else the first
        // match found among its children, or null if the subtree has none.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == "composer_text") node
            else node.children.firstNotNullOfOrNull(::find)
        // firstNotNullOf throws when no semantics owner contains the tagged field, which fails the
        // test.
        return semanticsOwners.firstNotNullOf { find(it.unmergedRootSemanticsNode) }
    }
}
