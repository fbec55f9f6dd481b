package app.chat

/** The conversation a session talks in (the active conversation's state and events). */
interface ConversationChannel
