package app.settings

/** The user's Grok settings, under the name the chat component's provider imports. */
typealias ChatDataProvider = chatdata.ChatDataProvider
