/*
 * Checks that an answer with a weather card attachment is parsed into a WeatherCard and drawn
 * under the answer's text. It also checks that picking a day on the card changes the figures it
 * shows. weatherCardJson builds the attachment by serializing WeatherData and wrapping it in the
 * card's own JSON fields. chat.opened serves a conversation with one human turn and one assistant
 * turn and opens it in the chat. Each test then renders the chat content offscreen and reads the
 * texts of its semantics tree.
 */
package ai.x.grom.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chat4.WeatherCard
import app.chatui.ChatScope
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import conversation.adapter.CurrentWeather
import conversation.adapter.DayPartForecast
import conversation.adapter.ForecastDaily
import conversation.adapter.ForecastHourly
import conversation.adapter.Hour
import conversation.adapter.WeatherData
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.Response
import testing.opened
import testing.startedChatPage

/** An answer that carries a weather card: the chat content draws the card under the answer's text. */
@RunWith(RobolectricTestRunner::class)
class ChatWeatherCardTest {
    private val server = GrpcStandInServer()

    @After
    fun tearDown() = server.close()

    /**
     * Lists every text in the tree depth first. The first test relies on this tree order to
     * compare where two texts appear.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Only start, end, high and low vary between days; every other value is the same for each day.
     */
    private fun day(start: String, end: String, high: Double, low: Double) =
        DayPartForecast(start, end, 0.5, "Cloudy", 0.7, 0.0, 0.1, "clear", 0.0, high, low, 180, 20.0, 10.0, 15.0)

    /**
     * By default the card holds a single day with a high of 4.0 and a low of -2.0. Passing more
     * days gives the card more day tabs.
     */
    private fun weatherCardJson(vararg days: DayPartForecast = arrayOf(day("2026-12-15T00:00:00Z", "2026-12-16T00:00:00Z", 4.0, -2.0))): String {
        val hour = Hour("2026-12-15T12:00:00Z", 0.5, "Cloudy", true, 0.7, 0.0, 0.0, 0.1, "clear", 1010.0, "steady", 0.0, 0.0, 3.0, 1.0, -1.0, 1, 10.0, 180, 20.0, 10.0)
        val data = WeatherData(
            CurrentWeather(asOf = "2026-12-15T12:10:00Z", conditionCode = "Cloudy", temperature = 3.0),
            ForecastDaily("daily", null, days.toList()),
            ForecastHourly("hourly", null, listOf(hour)),
        )
        // The weather data is spliced in as a JSON object, not as a quoted string.
        val weather = Json.encodeToString(WeatherData.serializer(), data)
        // cityOrCountry is "Oslo", the name the card is headed with and the one the first test
        // looks for.
        return """{"id":"w1","cardType":"weather_card","locationOriginal":"Oslo","cityOrCountry":"Oslo",""" +
            """"latitude":59.9,"longitude":10.7,"timezone":"Europe/Oslo","weatherData":$weather}"""
    }

    @Test
    fun anAnswersWeatherCardIsDrawnInTheChat() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-w")
        // A conversation whose answer carries a weather card, opened in the chat.
        val shows = chat.opened(
            server,
            Response(response_id = "h1", message = "Weather in Oslo", sender = "human"),
            Response(response_id = "a1", parent_response_id = "h1", message = "Weather in Oslo", sender = "assistant", card_attachments_json = listOf(weatherCardJson())),
        )
        // The single message carries exactly one card, and it is a WeatherCard.
        assertTrue(shows.messages.single().content!!.cards.values.single() is WeatherCard)

        // The scene's effects run on this test's thread (between renders), not on whichever thread resumes them.
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        // The texts are read before the scene is closed.
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        // The card (its place's name heading it) comes under the answer's text.
        assertTrue(shown.indexOf("Oslo") > shown.lastIndexOf("Weather in Oslo"))
    }

    /** The first card shows the picked day: today its current temperature, another day its high, with its high and low rounded (°F at first). */
    @Test
    fun aPickedDaysCardShowsItsHighAndItsRoundedRange() = runBlocking {
        // Each test starts the server itself, and the After method closes it.
        ChatBackend(server).baseUrl = server.start()
        val chat = startedChatPage("anon-w2")
        // Tomorrow: 9.8 °C is 49.64 °F, 1.4 °C is 34.52 °F.
        val tomorrow = day("2026-12-16T00:00:00Z", "2026-12-17T00:00:00Z", 9.8, 1.4)
        // Today comes first and tomorrow second, so the card gets a tab for each day.
        val card = weatherCardJson(day("2026-12-15T00:00:00Z", "2026-12-16T00:00:00Z", 4.0, -2.0), tomorrow)
        chat.opened(
            server,
            Response(response_id = "h1", message = "Weather in Oslo", sender = "human"),
            Response(response_id = "a1", parent_response_id = "h1", message = "Weather in Oslo", sender = "assistant", card_attachments_json = listOf(card)),
        )
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        fun clickables(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { clickables(it) }
        // Picks the first clickable node whose subtree contains the text Wed, which is the second
        // day's tab.
        val tab = scene.semanticsOwners.flatMap { clickables(it.unmergedRootSemanticsNode) }.first { "Wed" in texts(it) }
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // Renders again so that the picked day is drawn.
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        // The test expects tomorrow's high of 49.64 °F as 49° in the headline. The range rounds it
        // to H 50°, and 1.4 °C (34.52 °F) to L 35°. Today's current 3.0 °C is 37.4 °F, so the
        // absence of 37° shows today's figure is no longer shown.
        assertTrue(shown.toString(), "49°" in shown && "H 50°  L 35°" in shown && "37°" !in shown)
    }
}
