/*
 * A click event that carries a card attachment's id together with the message that holds it.
 */
package app.chat4

data class MessageClicked(val cardAttachmentId: String, val item: MessageUpdate) : MessageEvent()
