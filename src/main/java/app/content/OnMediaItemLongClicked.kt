/*
 * Long-press event for a media row; mediaId returns the same id.
 */
package app.content

import app.conversation.ConversationId

internal data class OnMediaItemLongClicked(
    val id: ConversationId,
) : CompanionPreset {
    /** The long-pressed row's conversation. */
    val mediaId: ConversationId get() = id
}
