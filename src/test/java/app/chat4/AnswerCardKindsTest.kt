/*
 * Renders the whole chat content in an off-screen Compose scene for one turn whose answer carries
 * card JSON, to check how two card kinds are drawn. chatShowing starts the local gRPC test server,
 * opens a conversation made of a prompt and an answer with one card, and returns a scene whose
 * coroutines run on the test's thread. The image test writes an 8 by 8 red PNG, points the card at
 * its file URI and renders again and again until enough red shows. The sports test renders once
 * and checks the order of the texts in the semantics tree.
 */
package app.chat4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.Response
import testing.opened
import testing.startedChatPage

/**
 * Card kinds of an answer that the chat reads from the answer's card JSON and draws under it: a generated image
 * (its picture) and a team's sports card (its name and answer).
 */
@RunWith(RobolectricTestRunner::class)
class AnswerCardKindsTest {
    /**
     * One server per test instance, closed after each test.
     */
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    /** The chat's content showing one turn: the user's prompt, then an answer carrying [card] (its JSON). */
    private suspend fun CoroutineScope.chatShowing(card: String): ImageComposeScene {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-k")
        val prompt = Response(response_id = "h1", sender = "human", message = "Show me")
        // The answer's parent is the prompt, so the two form one turn; the card is the answer's
        // only card JSON.
        chat.opened(server, prompt, Response(response_id = "a1", parent_response_id = "h1", sender = "assistant", card_attachments_json = listOf(card)))
        // The scene's effects run on the test's thread (between renders).
        return ImageComposeScene(400, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
    }

    /**
     * Texts in tree order, each node's texts before those of its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aGeneratedImageIsDrawnInTheAnswer() = runBlocking {
        val png = File.createTempFile("generated", ".png").apply { deleteOnExit() }
        val red = BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB)
        // Every pixel is fully opaque pure red.
        for (x in 0 until 8) for (y in 0 until 8) red.setRGB(x, y, 0xFFFF0000.toInt())
        ImageIO.write(red, "png", png)
        val scene = chatShowing("""{"id":"g1","cardType":"generated_image_card","imageChunk":{"url":"${png.toURI()}"}}""")
        // The picture is loaded in the background: render until it shows (red pixels), or give up after 30 s.
        var redPixels = 0
        withTimeout(30_000) {
            while (redPixels < 100) {
                // Each render gives a new frame; the picture appears only after it has loaded.
                val pixels = scene.render().toComposeImageBitmap().toPixelMap()
                // Counts every 4th pixel across and down. Example: the 400 by 1200 frame gives 100
                // by 300 samples, and 100 red samples cover roughly 1,600 pixels.
                redPixels = (0 until pixels.width step 4).sumOf { x ->
                    (0 until pixels.height step 4).count { y ->
                        val c = pixels[x, y]
                        // The check allows some colour blending near the picture's edges.
                        c.red > 0.9f && c.green < 0.1f && c.blue < 0.1f
                    }
                }
                if (redPixels < 100) delay(50)
            }
        }
        // Closed before the assertion, so the scene is released even when the assertion fails.
        scene.close()
        assertTrue(redPixels >= 100)
    }

    @Test
    fun aTeamsSportsCardShowsTheTeamAndItsAnswer() = runBlocking {
        val scene = chatShowing(
            """{"id":"t1","cardType":"sports_card","sport":"hockey","answer":{"text":"Second in the division."},""" +
                """"visuals":{"colors":{},"team":{"name":"Hawks","abbreviation":"HAW","logo":""}}}""",
        )
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        // The first "Hawks" text is taken as the team.
        val team = shown.indexOf("Hawks")
        // The team comes after the prompt, so the card is drawn under the turn's prompt.
        assertTrue(shown.toString(), team > shown.indexOf("Show me"))
        // The answer text is the very next text after the team's name.
        assertEquals(shown.toString(), "Second in the division.", shown.getOrNull(team + 1))
    }
}
