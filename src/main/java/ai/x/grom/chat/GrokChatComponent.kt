package ai.x.grom.chat

import app.chat2.ChatState
import app.feedback.FeedbackReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat page of a conversation: sends prompts to the back end and keeps the streamed answers
 * ([state]; their conversation in [stateFlow]). Only one answer streams at a time ([responseJob]);
 * cancelling it stops the answer where it is.
 */
interface GrokChatComponent {
    val stateFlow: MutableStateFlow<ChatState>

    /** The chat state as the conversation page observes it. */
    val serializerLazy: Flow<ChatState>
        get() = stateFlow

    val responseJob: Job?

    val analytics: FeedbackReporter

    /**
     * Sends [query] with the uploaded [attachments] (file ids). With [editParentResponseId] the
     * prompt replaces that message (and what followed it), following what it followed, instead of
     * continuing the conversation.
     */
    fun sendMessage(
        query: String,
        attachments: Set<String>,
        editParentResponseId: String? = null,
        isTemporaryChatMode: Boolean = false,
        isEditingImage: Boolean = false,
        messageOption: String? = null,
        messageFlag: Boolean = false,
    )

    /** The back end's conversation starters, offered as prompt suggestions; a chat without a back end has none. */
    suspend fun conversationStarters(): List<String> = emptyList()

    /** Loads [conversationId]'s turns again, continuing [responseId] when it is still streaming. */
    fun reloadConversation(conversationId: String, responseId: String?, isImageGeneration: Boolean)

    /** The rows the chat screen draws. */
    val state: StateFlow<ChatUiState>

    /** Short notices the chat screen shows as toasts. */
    val toastMessages: SharedFlow<String>

    /** Where an edit of a sent message goes: the conversation that holds this chat sets it (none: the edit is dropped). */
    var onEditMessage: ((Any?) -> Unit)?

    /** Handles an event of the message list: a tapped follow-up prompt is sent as the next prompt; an edit goes to [onEditMessage]. */
    fun handleEvent(event: ChatEvent) {
        if (event is FollowUpClicked) sendMessage(event.prompt, emptySet())
        if (event is EditMessageClicked) onEditMessage?.invoke(event.row)
    }

    /** An event of the chat page's message list (a tapped card, a follow-up, …). */
    interface ChatEvent
}
