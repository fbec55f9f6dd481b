package app.content

import history.ConversationHistoryItem
import app.ids.toKeyString
import app.media.ui.mediaKey

internal data class ListItem(
    val historyItem: ConversationHistoryItem,
    val isEditing: Boolean = false,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
) {
    /**
     * Computed at construction from the item's id key and title.
     */
    val title: String = mediaKey(historyItem.id.toKeyString(), historyItem.title)
}
