package chat

/** The user's Grok settings under the name the device environment reader imports. */
typealias ChatDataProvider = chatdata.ChatDataProvider
