package app.chat4

import app.model.ConversationId
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * The open conversation as the chat controller keeps it: its id once the back end gave one, its
 * rows, the response the next prompt continues from, whether an answer is loading or streaming,
 * the follow-up suggestions offered, whether a user is signed in, and the modes the prompt is sent
 * with (image generation, deep search, annotations, sources, memory, search) and whether the
 * stream has completed.
 */
data class ConversationState(
    val hasCredentials: Boolean = false,
    val conversationId: ConversationId? = null,
    val messages: PersistentList<MessageUpdate> = persistentListOf(),
    val parentResponseId: String? = null,
    val isLoading: Boolean = false,
    val isStreaming: Boolean = false,
    val suggestions: PersistentSet<FollowUp> = persistentSetOf(),
    val imagineEnabled: Boolean = false,
    val deepSearch: Boolean = false,
    val annotated: Boolean = false,
    val sources: Boolean = false,
    val memory: Boolean = false,
    val isSearchEnabled: Boolean = false,
    val streamingComplete: Boolean = false,
)
