package ai.x.grom.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.Response
import pellevo.ResponseStep
import pellevo.WebSearchResult
import pellevo.WebSearchResults
import testing.nodes
import testing.opened
import testing.startedChatPage
import testing.testScene

/** Answers the chat draws from the start beyond the quote, image and game cards: places, schedule, standings, broken cards and deep-search progress. */
@RunWith(RobolectricTestRunner::class)
class ChatAnswerKindsFromStartTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    /** The texts the chat page's content draws for [chat], in order, after tapping each of [taps] (a text that starts so, in what it is part of). */
    private suspend fun shown(chat: DefaultGrokChatComponent, vararg taps: String): List<String> {
        val scene = testScene(600, 2000) {
            with(ChatHelpers) { ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0) }
        }
        fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        scene.render()
        for (tap in taps) {
            val tapped = generateSequence(scene.nodes().first { textOf(it).startsWith(tap) }) { it.parent }
            tapped.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
            scene.render()
        }
        val texts = scene.nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        scene.close()
        return texts
    }

    @Test
    fun anAnswersPlacesScheduleAndStandingsAreDrawnAndItsBrokenCardsLeaveTheRest() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-k1")
        val places = """{"id":"p1","cardType":"places_card","places":[{"id":"a","name":"Alpha Cafe"},{"id":"b","name":"Beta Bakery"}]}"""
        fun game(date: String, home: String, away: String, scores: Boolean) =
            """{"date":"$date","status":"${if (scores) "Final" else "Soon"}","homeTeam":{"name":"$home","logo":""${if (scores) ",\"score\":3" else ""}},""" +
                """"awayTeam":{"name":"$away","logo":""${if (scores) ",\"score\":1" else ""}}}"""
        val schedule = """{"id":"s1","cardType":"sports_card","sport":"hockey","visuals":{"colors":{},"schedule":""" +
            """{"scheduled":[${game("2026-12-20", "Owls", "Crows", false)}],"completed":[${game("2026-12-14", "Hawks", "Owls", true)}]}}}"""
        val standings = """{"id":"t1","cardType":"sports_card","sport":"hockey","visuals":{"colors":{},"standings":[{"name":"Hawks"},{"name":"Owls"}]}}"""
        // A game without its away team, and text that is no JSON: neither gives a card.
        val noAwayTeam = """{"id":"s2","cardType":"sports_card","sport":"hockey","visuals":{"colors":{},"schedule":{"completed":[{"date":"d","homeTeam":{"name":"Lost Team","logo":""}}]}}}"""
        val notJson = """sports_card {"""
        chat.opened(
            server,
            Response(response_id = "h1", message = "Where and when?", sender = "human"),
            Response(response_id = "a1", parent_response_id = "h1", message = "Here it is.", sender = "assistant", card_attachments_json = listOf(places, noAwayTeam, schedule, notJson, standings)),
        )
        val shown = shown(chat)
        // The places in their order, after the answer's text.
        assertTrue(shown.toString(), shown.indexOf("Here it is.") in 0 until shown.indexOf("Alpha Cafe") && shown.indexOf("Alpha Cafe") < shown.indexOf("Beta Bakery"))
        // The schedule: the played game (away over home, scores, date and status), then the coming one.
        val played = shown.indexOf("2026-12-14 · Final")
        assertTrue(shown.toString(), played > 0 && shown.subList(played - 4, played) == listOf("Owls", "1", "Hawks", "3"))
        assertTrue(shown.toString(), shown.subList(played + 1, played + 4) == listOf("Crows", "Owls", "2026-12-20 · Soon"))
        // The standings, ranked; the broken cards are left out.
        assertTrue(shown.toString(), shown.indexOf("1. Hawks") > played && shown.indexOf("2. Owls") == shown.indexOf("1. Hawks") + 1)
        assertTrue(shown.toString(), "Lost Team" !in shown)
    }

    @Test
    fun aDeepSearchsStreamedStepsAreDrawnWhileItRuns() = runBlocking<Unit> {
        ChatBackend(server).baseUrl = server.start()
        // A back end that searches before it answers: its steps stream by index, then the answer once the test has looked.
        val looked = CountDownLatch(1)
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", CreateConversationAndRespondRequest.ADAPTER, CreateConversationAndRespondResponseChunk.ADAPTER) { request, emit ->
            fun chunk(response: AddResponseResponse) = emit(CreateConversationAndRespondResponseChunk(response = response))
            val (message, search) = "Looking for the tallest towers" to """{"action":"web_search","action_input":{"query":"tallest towers 2026"}}"""
            val results = listOf(WebSearchResult(url = "https://news.test/a", title = "A", site_name = "Test News"))
            emit(CreateConversationAndRespondResponseChunk(conversation = pellevo.Conversation(conversation_id = "c1")))
            chunk(AddResponseResponse(response_id = "h1", user_response = Response(response_id = "h1", message = request.message, sender = "human")))
            chunk(AddResponseResponse(response_id = "a1", message_step_id = 0, token = message, message_tag = "agent_message"))
            chunk(AddResponseResponse(response_id = "a1", message_step_id = 0, message_tag = "browsing", token = search, web_search_results = WebSearchResults(results = results)))
            looked.await(30, TimeUnit.SECONDS)
            chunk(AddResponseResponse(response_id = "a1", token = "828 m", message_tag = "final"))
            // The final response carries the steps it took.
            val steps = listOf(ResponseStep(text = listOf(message, search), tags = listOf("agent_message", "browsing"), web_search_results = results))
            chunk(AddResponseResponse(response_id = "a1", model_response = Response(response_id = "a1", parent_response_id = "h1", message = "828 m", sender = "assistant", steps = steps)))
        }
        val chat = startedChatPage("anon-k2")
        chat.sendMessage("tallest tower?", emptySet())
        // The step has its search once its source is in.
        withTimeout(30_000) { chat.state.first { it.messages.lastOrNull()?.content?.webSearchResults?.isNotEmpty() == true } }
        val shown = try { shown(chat) } finally { looked.countDown() }
        // The running panel counts its seconds and previews the step's section, its query and its source.
        assertTrue(shown.toString(), shown.any { Regex("DeepSearch \\d+s").matches(it) })
        assertTrue(shown.toString(), shown.containsAll(listOf("Looking for the tallest towers", "tallest towers 2026", "Test News")))
        withTimeout(30_000) { chat.state.first { !it.isLoading } }
        // Once it has answered, its header opens the steps, and a tapped step shows the pages it read.
        val opened = shown(chat, "DeepSearch", "tallest towers 2026")
        assertTrue(opened.toString(), "https://news.test/a" in opened)
    }
}
