package app.data

/** The user's Grok settings, under the name the chat controller imports. */
typealias ChatDataProvider = chatdata.ChatDataProvider
