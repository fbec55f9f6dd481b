package app.content

import app.model.ChatId

/**
 * Data class, so two events with equal ids compare equal.
 */
data class OnPinnedItemMenuClicked(val id: ChatId) : PinnedItemEvent
