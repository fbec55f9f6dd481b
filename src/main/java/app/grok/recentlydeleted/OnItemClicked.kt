/*
 * Action carrying the ConversationId of the list item that was clicked.
 */
package app.grok.recentlydeleted

import conversation.ConversationId

public data class OnItemClicked(val id: ConversationId) : RecentlyDeletedAction
