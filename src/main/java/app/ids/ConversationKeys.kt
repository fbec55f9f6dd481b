package app.ids

import conversation.ConversationId

/** The conversation id as the text a list keys its row by. */
fun ConversationId.toKeyString(): String = value
