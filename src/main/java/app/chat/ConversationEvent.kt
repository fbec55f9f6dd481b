package app.chat

/** An event that a conversation screen sends to its component. */
interface ConversationEvent
