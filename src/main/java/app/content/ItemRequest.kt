/*
 * Holds a conversation id together with the URL for an item.
 */
package app.content

import app.conversation.ConversationId

data class ItemRequest(val itemId: ConversationId, val url: String) {
    override fun toString(): String = "RequestExternalStoragePermission(itemId=$itemId, url=$url)"
}
