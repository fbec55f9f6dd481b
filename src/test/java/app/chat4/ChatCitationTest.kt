package app.chat4

import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.identity.ConfigHolder
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.storeNow

/** A citation tapped in an answer of the user's chat hands its address to the chat page. */
@RunWith(RobolectricTestRunner::class)
class ChatCitationTest {
    private val server = GrpcStandInServer()

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aTappedCitationSendsItsAddressAndAnUnknownOneNothing() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        val store = graph.credentialsRepository.get() as CredentialStore
        store.storeNow(AnonCredentials("anon-c", "challenge", "signature", Instant.DISTANT_FUTURE))
        val users = graph.activeConversationProvider.get() as UserComponentProvider
        val chat = users.getOrCreateComponent(ConfigHolder("anon-c")).chatControllerProvider.get() as GrokChatController
        chat.sendMessage("cite it")
        val row = withTimeout(30_000) { chat.state.first { !it.isStreaming && it.messages.isNotEmpty() } }.messages.last()
        val card = CitationCard(CardId("c1"), url = "https://example.org/a")
        chat.updateMessage(row) { it.copy(content = it.content?.copy(cards = mapOf(card.id to card))) }
        val cited = chat.state.value.messages.last()

        chat.emitAnswerText(response = "missing", citations = cited)
        assertTrue(chat.eventChannel.tryReceive().isFailure)
        chat.emitAnswerText(response = "c1", citations = cited)
        assertEquals(ItemLambda("https://example.org/a"), withTimeout(30_000) { chat.eventChannel.receive() })
    }
}
