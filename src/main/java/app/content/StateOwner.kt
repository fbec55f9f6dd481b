package app.content

import kotlinx.coroutines.flow.StateFlow

/**
 * What the conversation history screen draws: [state], which of its fixed entries are shown
 * ([ItemVisibilityState]); the pinned conversations, the other conversations and the media list,
 * each a history list's state; and where its events go.
 */
interface StateOwner {
    val state: StateFlow<*>
    val pinnedConversations: StateFlow<*>
    val conversations: StateFlow<*>
    val content: StateFlow<*>

    /** Handles one event of the screen; a screen drawn from fixed state (a preview) ignores them. */
    fun onEvent(event: PinnedItemEvent) {}
}
