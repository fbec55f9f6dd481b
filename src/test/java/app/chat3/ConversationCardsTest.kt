package app.chat3

import json.JsonSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pellevo.Response

/** The chat's rows rebuilt from a conversation's turns: the visible branch, each question with its last answer. */
class ConversationCardsTest {
    private fun turn(id: String, parent: String?, sender: String, text: String) =
        Response(response_id = id, parent_response_id = parent ?: "", sender = sender, message = text)

    private fun rows(turns: List<Response>) =
        ChatHelpers.buildConversationCards(JsonSettings, "c1", null, turns, true, true, true, true, true, true)

    @Test
    fun theLatestBranchIsShownWithEachQuestionPairedToItsLastAnswer() {
        val turns = listOf(
            turn("h1", null, "human", "first"),
            turn("a1", "h1", "assistant", "old answer"),
            // The first answer was regenerated: both hang off h1, the later one is on the branch.
            turn("a2", "h1", "assistant", "new answer"),
            turn("h2", "a2", "human", "second"),
        )
        val rows = rows(turns)
        assertEquals(listOf("h1_a2", "h2"), rows.map { it.id })
        assertEquals("new answer", rows[0].content!!.text)
        // The unanswered question has no answer yet.
        assertNull(rows[1].content)
        assertEquals("second", rows[1].preview.message)
    }

    @Test
    fun answersBeforeTheFirstQuestionAndTurnsOffTheBranchAreLeftOut() {
        val turns = listOf(
            turn("a0", null, "assistant", "greeting"),
            turn("h1", "a0", "human", "hi"),
            turn("x1", "zz", "human", "elsewhere"),
            turn("a1", "h1", "assistant", "hello"),
        )
        assertEquals(listOf("h1_a1"), rows(turns).map { it.id })
        assertEquals(emptyList<Any>(), rows(emptyList()))
    }
}
