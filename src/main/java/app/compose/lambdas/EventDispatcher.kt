/*
 * Sends a media event built from the message store and item id to the callback, where kind 0 sends
 * a MediaType and any other kind sends a MediaSelection.
 */
package app.compose.lambdas

import app.media.actions.MediaSelection
import app.media.actions.MediaType
import app.chat4.MessageUpdate

class EventDispatcher(val callback: (Any) -> Unit, val itemId: String?, val store: MessageUpdate, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val id = itemId
                callback(MediaType(store, id))
            }
            else -> {
                // Throws when the id is null, whereas kind 0 passes a null id through.
                val id = itemId!!
                callback(MediaSelection(store, id))
            }
        }
    }
}
