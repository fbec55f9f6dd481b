/*
 * Checks two pieces of the conversation screen's navigation that run without Android.
 * ConversationFlowCollector reads a finite event stream and writes the sheet's source, the sheet
 * flag and the sign-in flag into Compose state. ExcludeClassFilter is applied to a page list and
 * moves one page to the end.
 */
package app.chat2

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConversationOverlayTest {
    /**
     * Fake view model whose event stream is fixed up front: the events are buffered in an
     * unlimited channel, and the channel is then closed, so the flow ends after the last event and
     * collectEvents returns.
     */
    private class Events(vararg events: ConversationEvent) : ChatViewModel {
        private val channel = Channel<ConversationEvent>(Channel.UNLIMITED).apply {
            events.forEach { trySend(it) }
            close()
        }

        override fun getEvents(): Flow<ConversationEvent> = channel.consumeAsFlow()

        /**
         * Events sent back from the screen are ignored; only the incoming stream is tested.
         */
        override fun onEvent(event: ChatEvent) = Unit
    }

    @Test
    fun ageGatingOpensTheSheetForItsSourceAndDismissClosesEverything() = runBlocking {
        val source = mutableStateOf<ConversationSource?>(null)
        val sheetOpen = mutableStateOf(false)
        val loginShown = mutableStateOf(false)
        val held = ConversationEventHolder(OnSendMessage(ConversationSource.DEEPLINK))

        // OpenAgeGatingEvent sets the source and opens the sheet; ItemWrapper, which comes next,
        // turns the sign-in flag on.
        ConversationFlowCollector(Events(OpenAgeGatingEvent(held), ItemWrapper), source, sheetOpen, loginShown).collectEvents()
        assertEquals(held, source.value)
        assertTrue(sheetOpen.value)
        assertTrue(loginShown.value)

        // The same state holders are reused, so this run starts from the opened state above.
        ConversationFlowCollector(Events(DismissEvent), source, sheetOpen, loginShown).collectEvents()
        assertFalse(sheetOpen.value)
        assertFalse(loginShown.value)
        // Dismissing keeps the last source, so a reopened sheet still knows what to resend.
        assertEquals(held, source.value)
    }

    @Test
    fun bringingAPageToFrontDropsItsOtherCopiesAndKeepsTheRestInOrder() {
        val stack = listOf(StackEntry, FlowCollector2, StackEntry)
        // Example: the filter for FlowCollector2 turns [FlowCollector2, StackEntry] into
        // [StackEntry, FlowCollector2], so the page moves to the end of the list.
        assertEquals(listOf(StackEntry, FlowCollector2), ExcludeClassFilter(FlowCollector2, 0)(listOf(FlowCollector2, StackEntry)))
        // Both copies of StackEntry are removed and one is put back at the end, while
        // FlowCollector2 keeps its place before it.
        assertEquals(listOf(FlowCollector2, StackEntry), ExcludeClassFilter(StackEntry, 3)(stack))
    }
}
