package app.chat4

import app.model.ConversationId
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * The open conversation as the chat controller keeps it: its id once the back end gave one, its
 * rows, the response the next prompt continues from, whether an answer is loading or streaming,
 * the follow-up suggestions offered, whether a user is signed in, and which of the response's
 * cards the chat shows (weather, finance, sports, places, generated images, charts, memory), as
 * the feature flags say.
 */
data class ConversationState(
    val hasCredentials: Boolean = false,
    val conversationId: ConversationId? = null,
    val messages: PersistentList<MessageUpdate> = persistentListOf(),
    val parentResponseId: String? = null,
    val isLoading: Boolean = false,
    val isStreaming: Boolean = false,
    val suggestions: PersistentSet<FollowUp> = persistentSetOf(),
    val isWeatherCardEnabled: Boolean = false,
    val isFinanceCardEnabled: Boolean = false,
    val isSportsCardEnabled: Boolean = false,
    val isPlacesCardEnabled: Boolean = false,
    val isImageGenerationCardEnabled: Boolean = false,
    val isChartJsEnabled: Boolean = false,
    val isMemoryCardEnabled: Boolean = false,
)
