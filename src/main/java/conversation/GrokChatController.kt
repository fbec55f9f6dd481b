package conversation

/** The chat controller, under the name the router's files use. */
typealias GrokChatController = app.chat4.GrokChatController
