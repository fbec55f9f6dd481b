package app.chat4

import app.attachment.InputController
import app.conversation.ConversationRepository
import app.model.ConversationId
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import result.Failure
import result.Success

/**
 * Loads [conversationId]'s turns from the back end into [state]: its rows, and the response the
 * next prompt continues from ([responseId], else the last answer's). A failure ends the loading
 * and is reported on [streamHandler]'s events.
 */
class FetchConversation(
    private val conversationId: String,
    private val responseId: String?,
    private val isImageGeneration: Boolean,
    private val state: MutableStateFlow<ConversationState>,
    private val repository: ConversationRepository,
    private val streamHandler: ChatState,
    private val settings: InputController,
) {
    suspend operator fun invoke() {
        state.update { it.copy(isLoading = true) }
        when (val result = repository.listResponses(conversationId)) {
            is Success -> {
                val rows = result.value
                val last = rows.lastOrNull()
                state.update {
                    it.copy(
                        conversationId = ConversationId(conversationId),
                        messages = rows.toPersistentList(),
                        parentResponseId = responseId ?: last?.content?.id ?: last?.preview?.responseId,
                        isLoading = false,
                        // The follow-ups offered under another conversation's answer are not this one's.
                        suggestions = if (it.conversationId?.id == conversationId) it.suggestions else persistentSetOf(),
                    )
                }
            }
            is Failure -> {
                state.update { it.copy(isLoading = false) }
                streamHandler.events.value = result
            }
        }
    }
}
