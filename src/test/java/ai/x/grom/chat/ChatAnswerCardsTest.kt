package ai.x.grom.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.Response
import testing.opened
import testing.startedChatPage

/** An answer that carries finance (one quote, a comparison), image and sports cards: the chat draws the quotes, the caption, the game and the table. */
@RunWith(RobolectricTestRunner::class)
class ChatAnswerCardsTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    /** The back end's answer to [prompt], carrying [cards] (their JSON). */
    private fun answer(prompt: String, vararg cards: String) =
        Response(response_id = "a1", parent_response_id = prompt, message = "Here it is.", sender = "assistant", card_attachments_json = cards.toList())

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun anAnswersFinanceImageAndSportsCardsAreDrawnInTheChat() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-c1")
        val finance = """{"id":"f1","cardType":"finance_card","entity":{"symbol":"acme","name":"Acme Corp",""" +
            """"price":{"value":105.0,"currency":"usd"},"stats":{"previousClose":100.0}},"chartData":{"points":{"1D":[]}}}"""
        // A quote without a price is left out.
        val noPrice = """{"id":"f2","cardType":"finance_card","entity":{"symbol":"zzz","name":"No Price Inc"},"chartData":{}}"""
        // A comparison: each quote with its own chart, found by the quote's name or its ticker.
        val points = { from: Double, to: Double -> """{"points":{"1D":[{"timestamp":"2026-12-15T15:00:00Z","value":$from},{"timestamp":"2026-12-15T17:00:00Z","value":$to}]}}""" }
        val comparison = """{"id":"f3","cardType":"finance_card","variant":"comparison","entities":[{"symbol":"init","name":"Init Inc","price":{"value":2.0}},""" +
            """{"symbol":"beta","name":"Beta Ltd","price":{"value":3.0}}],"chartData":{"Init Inc":${points(1.0, 2.0)},"beta":${points(4.0, 3.0)}}}"""
        val image = """{"id":"i1","cardType":"image_card","image":{"url":"https://example.org/a.png","alt":"A plant"},"caption":"The plant"}"""
        val game = """{"id":"b1","cardType":"sports_card","sport":"hockey","visuals":{"colors":{},"boxscore":""" +
            """{"date":"2026-12-14","status":"Final","homeTeam":{"name":"Hawks","logo":"","score":3},"awayTeam":{"name":"Owls","logo":"","score":1}}}}"""
        val table = """{"id":"t1","cardType":"sports_card","sport":"hockey","visuals":{"colors":{},"table":"| Player | Goals |\n|---|---|\n| Kari | 12 |"}}"""
        chat.opened(server, Response(response_id = "h1", message = "How is Acme doing?", sender = "human"), answer("h1", finance, noPrice, comparison, image, game, table))

        // The scene's effects run on this test's thread (between renders), not on whichever thread resumes them.
        val scene = ImageComposeScene(600, 1600, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        // The quote: its ticker in capitals, its name, its currency and its 1D change against the previous close.
        assertTrue(shown.toString(), shown.containsAll(listOf("ACME", "Acme Corp", "USD", "+5.00%", "The plant")))
        assertTrue(shown.toString(), "No Price Inc" !in shown && "ZZZ" !in shown)
        // The comparison's quotes after the single one, each with its change over its own chart.
        val init = shown.indexOf("INIT")
        assertTrue(shown.toString(), init > shown.indexOf("ACME") && shown.subList(init, shown.size).containsAll(listOf("Init Inc", "+100.00%", "BETA", "Beta Ltd", "-25.00%")))
        // The game: away team over home team with their scores, then its date and status; the stats table's cells.
        val owls = shown.indexOf("Owls")
        assertTrue(shown.toString(), owls >= 0 && shown.subList(owls, shown.size).take(5) == listOf("Owls", "1", "Hawks", "3", "2026-12-14 · Final"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Player", "Goals", "Kari", "12")))
        assertTrue(shown.indexOf("ACME") > shown.lastIndexOf("How is Acme doing?"))
    }

    /** A finance card's chart points reach the quote: a coin's change over its range comes from them. */
    @Test
    fun aCoinsChangeIsReadFromItsChartPoints() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-c2")
        // A point whose time doesn't parse is left out, and one timed without an offset is read, so the day runs from 100 to 121.
        val coin = """{"id":"f1","cardType":"finance_card","entity":{"symbol":"btc","name":"Bitcoin","assetType":"coin",""" +
            """"price":{"value":110.0,"currency":"usd"}},"chartData":{"points":{"1D":[""" +
            """{"timestamp":"yesterday","value":50.0},{"timestamp":"2026-12-15T10:00:00Z","value":100.0},{"timestamp":"1765879200000","value":110.0},""" +
            """{"timestamp":"2026-12-16T12:00:00","value":121.0}]}}}"""
        chat.opened(server, Response(response_id = "h1", message = "How is Bitcoin doing?", sender = "human"), answer("h1", coin))
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) { ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0) }
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        assertTrue(shown.toString(), "BTC" in shown && "+21.00%" in shown)
    }
}
