package app.chat4

/** The user's message of a chat row, under the name the chat controller resends it by. */
typealias ResponseRef = PreviewMessage
