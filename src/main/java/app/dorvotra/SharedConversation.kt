package app.dorvotra

import app.chat4.MessageUpdate

/** A shared conversation as loaded: its id and its messages, oldest first. */
data class SharedConversation(val conversationId: String, val messages: List<MessageUpdate>)
