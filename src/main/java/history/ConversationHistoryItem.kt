/*
 * Models one conversation row in the history list, serialized under a fixed name. Rows are built
 * from a pellevo Conversation through ConversationMapper.
 */
package history

import conversation.ConversationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.common.ConversationHistoryItem")
data class ConversationHistoryItem(
    val id: ConversationId,
    val title: String,
    val isPinned: Boolean,
    val displayDate: String?,
) {
    /**
     * Renaming returns a copy, leaving id, pin state and date unchanged.
     */
    fun withTitle(newTitle: String): ConversationHistoryItem =
        copy(title = newTitle)

    companion object {
        /** The history row of [conversation], its date written by [dateFormatter]. */
        fun fromConversation(conversation: pellevo.Conversation, dateFormatter: app.content.DateFormatter): ConversationHistoryItem =
            ConversationMapper.fromConversation(conversation, dateFormatter)
    }
}
