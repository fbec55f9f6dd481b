package ai.x.grom.chat

/** Which parts of an answer the message list shows, and whether its rows react to taps ([interactive]). */
data class MessageDisplayOptions(
    val showCitations: Boolean,
    val isLoading: Boolean,
    val showImages: Boolean,
    val showCards: Boolean,
    val showSources: Boolean,
    val showMemory: Boolean,
    val interactive: Boolean,
)
