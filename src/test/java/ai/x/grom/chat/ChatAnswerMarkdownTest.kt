package ai.x.grom.chat

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.flow.first
import testing.startedChatPage

/** A streamed answer drawn by the chat screen's content: its markdown formats as text styles, a table cell by cell. */
@RunWith(RobolectricTestRunner::class)
class ChatAnswerMarkdownTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    private fun texts(node: SemanticsNode): List<AnnotatedString> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap { texts(it) }

    @Test
    fun theStreamedAnswerIsDrawnAsMarkdown() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-m")
        // The back end's model repeats the prompt, so the answer is this markdown.
        chat.sendMessage("Some **bold** words\n\n| City | Sun |\n| --- | --- |\n| Oslo | 2h |", emptySet())
        val question = withTimeout(30_000) { chat.state.first { !it.isLoading && it.messages.isNotEmpty() } }.messages.single().preview

        // The chat screen's content as the conversation page draws it: its rows from the chat's state.
        // The scene's effects and state collection run on this test's thread (between renders), not on
        // the IO thread that updates the chat, so nothing recomposes while the scene is drawn.
        val scene = ImageComposeScene(600, 800, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()

        val paragraph = shown.single { it.text == "Some bold words" }
        val bold = paragraph.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("bold", paragraph.text.substring(bold.start, bold.end))
        assertTrue(listOf("City", "Sun", "Oslo", "2h").all { cell -> shown.any { it.text == cell } })
        // The question is shown as written, above its answer.
        assertTrue(shown.indexOfFirst { it.text == question.message } < shown.indexOf(paragraph))
    }
}
