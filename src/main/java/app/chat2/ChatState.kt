package app.chat2

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import pellevo.Response

/**
 * The chat page's state: the open conversation's turns in order ([messages], the last one growing
 * while [isStreaming]), whether a sent message is being edited, and the temporary-chat switches
 * the top bar shows.
 */
data class ChatState(
    val conversationId: String? = null,
    val messages: PersistentList<Response> = persistentListOf(),
    val isStreaming: Boolean = false,
    val isEditing: Boolean = false,
    val isTemporaryChatMode: Boolean = false,
    val isTemporaryChatFeatureEnabled: Boolean = true,
)
