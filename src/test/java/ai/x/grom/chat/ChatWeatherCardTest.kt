package ai.x.grom.chat

import ai.x.grom.GrokApplication
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat3.ChatHelpers
import app.chat4.WeatherCard
import app.chatui.ChatScope
import app.feedback.FeedbackReporter
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import conversation.adapter.CurrentWeather
import conversation.adapter.DayPartForecast
import conversation.adapter.ForecastDaily
import conversation.adapter.ForecastHourly
import conversation.adapter.Hour
import conversation.adapter.WeatherData
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import testing.loadedCredentials

/** An answer that carries a weather card: the chat content draws the card under the answer's text. */
@RunWith(RobolectricTestRunner::class)
class ChatWeatherCardTest {
    private val server = GrpcStandInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun weatherCardJson(): String {
        val day = DayPartForecast("2026-12-15T00:00:00Z", "2026-12-16T00:00:00Z", 0.5, "Cloudy", 0.7, 0.0, 0.1, "clear", 0.0, 4.0, -2.0, 180, 20.0, 10.0, 15.0)
        val hour = Hour("2026-12-15T12:00:00Z", 0.5, "Cloudy", true, 0.7, 0.0, 0.0, 0.1, "clear", 1010.0, "steady", 0.0, 0.0, 3.0, 1.0, -1.0, 1, 10.0, 180, 20.0, 10.0)
        val data = WeatherData(
            CurrentWeather(asOf = "2026-12-15T12:10:00Z", conditionCode = "Cloudy", temperature = 3.0),
            ForecastDaily("daily", null, listOf(day)),
            ForecastHourly("hourly", null, listOf(hour)),
        )
        val weather = Json.encodeToString(WeatherData.serializer(), data)
        return """{"id":"w1","cardType":"weather_card","locationOriginal":"Oslo","cityOrCountry":"Oslo",""" +
            """"latitude":59.9,"longitude":10.7,"timezone":"Europe/Oslo","weatherData":$weather}"""
    }

    @Test
    fun anAnswersWeatherCardIsDrawnInTheChat() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        loadedCredentials(app)
        val chat = DefaultGrokChatComponent(
            app.appComponent().apiService.get() as ChatClient,
            app.appComponent().grokAnalytics.get() as FeedbackReporter,
            scope,
        )
        chat.sendMessage("Weather in Oslo", emptySet())
        withTimeout(30_000) { chat.responseJob!!.join() }
        // The back-end stand-in answers with text only: the answer gets its card as a response carries it.
        chat.stateFlow.update { state ->
            val answer = state.messages.last()
            state.copy(messages = (state.messages.dropLast(1) + answer.copy(card_attachments_json = listOf(weatherCardJson()))).toPersistentList())
        }
        assertTrue(chat.state.value.messages.single().content!!.cards.values.single() is WeatherCard)

        // The scene's effects run on this test's thread (between renders), not on whichever thread resumes them.
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) {
                ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0)
            }
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        // The card (its place's name heading it) comes under the answer's text.
        assertTrue(shown.indexOf("Oslo") > shown.lastIndexOf("Weather in Oslo"))
    }
}
