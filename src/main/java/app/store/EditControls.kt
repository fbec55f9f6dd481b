package app.store

import app.chat4.MessageUpdate
import kotlinx.collections.immutable.PersistentList

/** Edits of the chat's rows that the chat controller makes. */
object EditControls {
    /** The rows with the last one (the row being answered) changed by [edit]; no rows stay none. */
    @JvmStatic
    fun applyEdits(rows: PersistentList<MessageUpdate>, edit: (MessageUpdate) -> MessageUpdate): PersistentList<MessageUpdate> =
        if (rows.isEmpty()) rows else rows.set(rows.lastIndex, edit(rows.last()))
}
