package app.content

/** An event of the history screen's lists (regular, pinned and media items), handled by [ConversationComponent.onEvent]. */
interface PinnedItemEvent
