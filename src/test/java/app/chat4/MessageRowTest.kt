/*
 * Builds message rows and answer contents directly, with no server, and checks how the copy
 * helpers move a row between states. The first test takes a streamed answer from in progress to
 * finished, now carrying the server's id, the steps and the cards. The second puts an error on a
 * row and then resends it with a new preview. In both tests, a preview or content passed as null
 * is kept from the old row, while an error passed as null is cleared.
 */
package app.chat4

import conversation.adapter.ResponseParser
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.ResponseStep

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class MessageRowTest {
    /**
     * One step with two texts and two tags. Parsed, its single section's first text is "Looking
     * into it".
     */
    private val steps = listOf(
        ResponseStep(text = listOf("Looking into it", "Search the web"), tags = listOf("agent_message", "main_step")),
    )

    @Test
    fun streamedAnswerMovesFromThinkingAndSearchingToAnswered() {
        // The !! requires parseSteps to return a result for this step list.
        val searching = ResponseParser.parseSteps(steps)!!
        // A fresh streamed answer: reasoning so far, its steps running, no answer token yet.
        val answer = AnimatedContentState(
            id = "local_default_agent_message_id", reasoning = "Let me think", thinkingStartedAt = Clock.System.now(),
            deepSearch = AnimationState.copyWith(searching, Clock.System.now(), true, 31),
        )
        var row = MessageUpdate("h1", PreviewMessage("h1", null, "weather?"), answer)
        // Built this way, with thinking started and the search animation running, the content
        // counts as both in progress and active.
        assertTrue(row.content!!.isInProgress())
        assertTrue(row.content!!.isActive)

        // The final response: the server's id and text, thinking ended, the steps parsed again.
        val done = AnimatedContentState.copyWith(
            row.content!!, "a7", "Sunny", "Let me think", null, Clock.System.now(), false, ResponseKind.TEXT_RESPONSE,
            emptyList(), emptyList(), "h1", 0, null, null, ResponseParser.parseSteps(steps), null,
            mapOf("c1" to "card"), emptyList(), emptyList(), false, 8518184,
        )
        // The preview is passed as null, so the row keeps "weather?", and its content becomes
        // done.
        row = MessageUpdate.copyWith(row, null, done, null, null, null, 35)
        val content = row.content!!
        assertEquals("a7", content.responseId)
        assertEquals("Let me think", content.reasoning)
        // The time thinking started is carried over from the streamed answer, not reset by the
        // copy.
        assertEquals(answer.thinkingStartedAt, content.thinkingStartedAt)
        assertFalse(content.isInProgress())
        assertFalse(content.isActive)
        assertEquals("Looking into it", content.steps!!.sections.single().a)
        assertEquals(mapOf("c1" to "card"), content.cards)
        assertEquals("weather?", row.preview.message)
    }

    @Test
    fun errorRowKeepsItsMessagesAndResendReplacesThePreview() {
        val row = MessageUpdate("h1", PreviewMessage("h1", null, "hi"), AnimatedContentState(id = "a1", text = "partial"))
        val error = ErrorItem(title = "Failed", message = "Try again", parentResponseId = "h1", action = RetryKind.RETRY, iconRes = 0)
        val failed = MessageUpdate.copyWith(row, null, null, error, null, null, 55)
        // assertSame shows that copyWith reuses the instances it keeps rather than copying them.
        assertSame(error, failed.error)
        assertSame(row.preview, failed.preview)
        assertSame(row.content, failed.content)

        // A new preview replaces the old one, the null error clears the notice, and the content
        // stays the same instance.
        val resent = MessageUpdate.copyWith(failed, PreviewMessage(message = "hi again"), null, null, null, null, 37)
        assertEquals("hi again", resent.preview.message)
        assertNull(resent.error)
        assertSame(row.content, resent.content)
        // A failed answer shows its notice instead of the thinking and search panels.
        assertTrue(AnimatedContentState(error = "boom").isHidden)
    }
}
