package app.chat2

/** Sends the typed query and the selected attachments; [source] tells where the send came from. */
data class OnSendMessage(val source: ConversationSource? = null) : ChatEvent
