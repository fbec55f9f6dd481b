/*
 * A PinnedItemEvent that carries the id of one conversation.
 */
package app.content

import conversation.ConversationId

data class OnItemMenuClicked(
    val id: ConversationId
) : PinnedItemEvent
