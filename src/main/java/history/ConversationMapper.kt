/*
 * Turns a stored conversation into its history row, mapping starred to isPinned and wrapping the
 * raw id in ConversationId.
 */
package history

import app.content.DateFormatter
import conversation.ConversationId
import pellevo.Conversation
import kotlin.time.toKotlinInstant

object ConversationMapper {
    fun fromConversation(
        conversation: Conversation,
        dateFormatter: DateFormatter,
    ): ConversationHistoryItem {
        // A missing modify_time gives a null displayDate, so the formatter runs only when a time
        // exists.
        val displayDate =
            conversation.modify_time
                ?.toKotlinInstant()
                ?.let { dateFormatter.formatDate(it) }

        return ConversationHistoryItem(
            id = ConversationId(conversation.conversation_id),
            title = conversation.title,
            isPinned = conversation.starred,
            displayDate = displayDate,
        )
    }
}
