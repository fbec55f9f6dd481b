/*
 * Pairs a conversation history item with a loading flag, and prints it under the name Item.
 */
package app.content

import history.ConversationHistoryItem

data class ItemState(
    val historyItem: ConversationHistoryItem,
    val isLoading: Boolean,
) {
    override fun toString(): String = "Item(historyItem=$historyItem, isLoading=$isLoading)"
}
