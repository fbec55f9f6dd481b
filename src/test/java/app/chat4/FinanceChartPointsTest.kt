package app.chat4

import ai.x.grom.GrokApplication
import ai.x.grom.chat.DefaultGrokChatComponent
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
import app.feedback.FeedbackReporter
import app.tree.MessageRenderer
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ChatClient
import testing.loadedCredentials

/** A finance card's chart points reach the quote the chat draws: a coin's change over its range comes from them. */
@RunWith(RobolectricTestRunner::class)
class FinanceChartPointsTest {
    private val server = GrpcStandInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun aCoinsChangeIsReadFromItsChartPoints() = runBlocking {
        ChatBackend(server).baseUrl = server.start()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        loadedCredentials(app)
        val chat = DefaultGrokChatComponent(app.appComponent().apiService.get() as ChatClient, app.appComponent().grokAnalytics.get() as FeedbackReporter, scope)
        chat.sendMessage("How is Bitcoin doing?", emptySet())
        chat.responseJob!!.join()
        // A point whose time doesn't parse is left out, so the day runs from 100 to 110.
        val coin = """{"id":"f1","cardType":"finance_card","entity":{"symbol":"btc","name":"Bitcoin","assetType":"coin",""" +
            """"price":{"value":110.0,"currency":"usd"}},"chartData":{"points":{"1D":[""" +
            """{"timestamp":"yesterday","value":50.0},{"timestamp":"2026-12-15T10:00:00Z","value":100.0},{"timestamp":"1765879200000","value":110.0}]}}}"""
        chat.stateFlow.update { state ->
            val answer = state.messages.last()
            state.copy(messages = (state.messages.dropLast(1) + answer.copy(card_attachments_json = listOf(coin))).toPersistentList())
        }
        val scene = ImageComposeScene(600, 1200, Density(1f), coroutineContext = coroutineContext.minusKey(Job)) {
            with(ChatHelpers) { ChatScope.ChatComponentContent(chat, true, MessageRenderer(), PaddingValues(), Modifier, currentComposer, 0) }
        }
        scene.render()
        val shown = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        assertTrue(shown.toString(), "BTC" in shown && "+10.00%" in shown)
    }
}
