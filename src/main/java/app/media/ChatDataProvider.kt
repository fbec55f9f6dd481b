package app.media

/** The user's Grok settings under the name the user graph's providers import. */
typealias ChatDataProvider = chatdata.ChatDataProvider
