package app.media.actions

import app.chat4.MessageUpdate

/** The media item [itemId] of [message] was selected. */
data class MediaSelection(val message: MessageUpdate, val itemId: String)
