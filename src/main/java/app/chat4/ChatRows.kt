package app.chat4

import kotlinx.collections.immutable.ImmutableList

/** The rows of the chat, oldest first, as the response handlers update them. */
typealias ChatRows = ImmutableList<MessageUpdate>
