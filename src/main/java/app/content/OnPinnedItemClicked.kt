/*
 * A PinnedItemEvent holding only a ChatId; equality compares that id.
 */
package app.content

import conversation.ConversationId as ChatId

data class OnPinnedItemClicked(val id: ChatId) : PinnedItemEvent
