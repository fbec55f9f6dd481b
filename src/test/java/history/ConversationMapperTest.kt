/*
 * Checks that ConversationMapper.fromConversation turns a wire Conversation into a history row:
 * the id wrapped in ConversationId, the title, starred as isPinned, and a display date from
 * DateFormatter only when modify_time is set.
 */
package history

import app.content.DateFormatter
import conversation.ConversationId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.Conversation
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class ConversationMapperTest {
    /**
     * DateFormatter takes a Context, hence Robolectric and its application.
     */
    private val formatter = DateFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun conversationBecomesAHistoryRow() {
        val item = ConversationMapper.fromConversation(
            Conversation(conversation_id = "c1", title = "Trip plans", starred = true, modify_time = Instant.now()),
            formatter,
        )
        assertEquals(ConversationId("c1"), item.id)
        assertEquals("Trip plans", item.title)
        assertEquals(true, item.isPinned)
        assertNotNull(item.displayDate)
    }

    @Test
    fun noModifyTimeGivesNoDate() {
        // Unset starred reads false, and a missing modify_time leaves displayDate null.
        val item = ConversationMapper.fromConversation(Conversation(conversation_id = "c2", title = "Untitled"), formatter)
        assertNull(item.displayDate)
        assertEquals(false, item.isPinned)
    }
}
