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

    /**
     * The row as the history list's view model builds it: [isSelected] is the row being renamed,
     * and [isActionDisabled] holds for every row while none is being renamed and for the renamed
     * one, so those rows take taps and the others are dimmed. (Its arguments are named, so their
     * order differs from the primary constructor's, which keeps the two apart.)
     */
    constructor(isSelected: Boolean, historyItem: ConversationHistoryItem, isActionDisabled: Boolean, isLoading: Boolean) :
        this(historyItem, isEditing = isSelected, isEnabled = isActionDisabled, isLoading = isLoading)
}
