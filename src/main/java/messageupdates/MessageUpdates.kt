package messageupdates

import app.chat4.MessageUpdate
import kotlinx.collections.immutable.ImmutableList
import messages.updateLastMessage

/**
 * The rows with the row being answered (the last one) replaced by [transform] of it; an empty
 * list is given back as it is.
 */
fun ImmutableList<MessageUpdate>.updateMessages(transform: (MessageUpdate) -> MessageUpdate): ImmutableList<MessageUpdate> =
    updateLastMessage(transform)
