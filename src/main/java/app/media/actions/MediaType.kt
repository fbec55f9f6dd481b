package app.media.actions

import app.chat4.MessageUpdate

/** A message's media was tapped; [itemId] names the tapped item when there is one. */
data class MediaType(val message: MessageUpdate, val itemId: String?)
