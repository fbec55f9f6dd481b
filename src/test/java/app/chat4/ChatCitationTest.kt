/*
 * Sends a prompt in a chat started for the user "anon-c" against a local gRPC test server, then
 * attaches one citation card to the finished answer row. It then emits two citation texts against
 * that row. Only the text that matches the card's id should start an activity. The test waits for
 * a single view intent carrying the card's address, then checks that no second activity was
 * started.
 */
package app.chat4

import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.main.GrokRootComponent
import android.content.Intent
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.startedWithAnonUser

/** A citation tapped in an answer of the user's chat: the chat page opens its address. */
@RunWith(RobolectricTestRunner::class)
class ChatCitationTest {
    /**
     * A new server per test instance. It is started before each test and closed after it, so every
     * test gets its own address.
     */
    private val server = GrpcStandInServer()

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun aTappedCitationOpensItsAddressAndAnUnknownOneNothing() = runBlocking {
        val root = startedWithAnonUser("anon-c").get().root
        // This cast throws unless the root stack's active child is already the loaded state, so
        // the test fails before anything is sent.
        val page = (root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation.chatComponent as DefaultGrokChatComponent
        val chat = page.controller
        chat.sendMessage("cite it")
        val row = withTimeout(30_000) { chat.state.first { !it.isStreaming && it.messages.isNotEmpty() } }.messages.last()
        val card = CitationCard(CardId("c1"), url = "https://example.org/a")
        // The cards map is replaced wholesale and keyed by the card's id, so the text "c1" can
        // find the card.
        chat.updateMessage(row) { it.copy(content = it.content?.copy(cards = mapOf(card.id to card))) }
        val cited = chat.state.value.messages.last()

        // "missing" matches no card key. It is emitted first, so if it opened anything, that
        // activity would be the first one recorded.
        chat.emitAnswerText(response = "missing", citations = cited)
        chat.emitAnswerText(response = "c1", citations = cited)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val opened = withTimeout(30_000) {
            // Polls every 20 ms until an activity start is recorded; withTimeout throws if none
            // comes within 30 s.
            while (started.peekNextStartedActivity() == null) delay(20)
            started.nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/a", opened.dataString)
        // The single recorded start was consumed by nextStartedActivity above, so null here shows
        // that the unknown citation opened nothing.
        assertNull(started.nextStartedActivity)
    }
}
