/*
 * Pairs one conversation history entry with a loading flag that defaults to false, serialized
 * under a fixed serial name.
 */
package app.grok.recentlydeleted

import history.ConversationHistoryItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.RecentlyDeletedState.Item")
data class Item(val historyItem: ConversationHistoryItem, val isLoading: Boolean = false)
