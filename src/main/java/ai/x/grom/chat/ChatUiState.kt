package ai.x.grom.chat

import app.chat4.MessageUpdate
import app.media.ResponseKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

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
)
