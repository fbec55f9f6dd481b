package app.content

import conversation.ConversationId

/**
 * Where the conversation history screen hands on what it doesn't handle itself: [store] opens a
 * conversation, [listeners] opens the media viewer, [cache] and [source] are the screen's two
 * other entries (its owner decides what they open).
 */
class AppStateHolder(
    val store: (ConversationId) -> Unit,
    val listeners: (s2.d0_2) -> Unit,
    val cache: () -> Unit,
    val source: () -> Unit,
)
