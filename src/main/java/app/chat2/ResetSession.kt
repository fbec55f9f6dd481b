package app.chat2

/** A suggested prompt asked for a new chat: the conversation starts an empty one. */
data object ResetSession : ChatEvent
