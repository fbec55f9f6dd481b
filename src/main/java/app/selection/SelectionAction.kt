package app.selection

import app.chat4.MessageUpdate

/**
 * A change of a chat row, chosen by [kind]: 4, the row is answered again, so it loses its answer,
 * its error notice and the feedback given on that answer, and keeps its message.
 */
class SelectionAction(val kind: Int) : (MessageUpdate) -> MessageUpdate {
    override fun invoke(row: MessageUpdate): MessageUpdate = when (kind) {
        4 -> row.copy(content = null, error = null, feedback = null)
        else -> throw IllegalArgumentException("no row change $kind")
    }
}
