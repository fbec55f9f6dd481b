package ai.x.grom.chat

import app.chat2.ChatState
import app.chat3.ChatHelpers
import app.chat4.MessageUpdate
import app.media.ResponseKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import json.JsonSettings

/**
 * What the chat screen draws: the conversation's rows ([messages], each the user's message with
 * the answer to it), whether turns are still coming ([isLoading]), the answer that is streaming
 * ([activeResponseId]), the follow-up prompts offered under the last answer and which parts of an
 * answer are shown.
 */
data class ChatUiState(
    val messages: ImmutableList<MessageUpdate> = persistentListOf(),
    val isLoading: Boolean = false,
    val activeResponseId: ResponseKey? = null,
    val followUpSuggestions: ImmutableSet<String> = persistentSetOf(),
    val showFollowUps: Boolean = true,
    val showCitations: Boolean = true,
    val showImages: Boolean = true,
    val showCards: Boolean = true,
    val showSources: Boolean = true,
    val showMemory: Boolean = true,
) {
    companion object {
        /**
         * The rows of [state]'s turns as the history builder pairs them (every card kind shown),
         * or the image handler's rows while an image answer streams; while the answer streams,
         * its response is the active one.
         */
        fun of(state: ChatState, json: JsonSettings): ChatUiState {
            val rows = state.imageRows ?: ChatHelpers.buildConversationCards(
                json, state.conversationId ?: "", null, state.messages, true, true, true, true, true, true,
            )
            val streaming = if (state.isStreaming) state.messages.lastOrNull()?.response_id else null
            return ChatUiState(
                messages = rows.toImmutableList(),
                isLoading = state.isStreaming,
                activeResponseId = streaming?.let(::ResponseKey),
                followUpSuggestions = kotlinx.collections.immutable.persistentSetOf<String>().addAll(state.followUps),
            )
        }
    }
}
