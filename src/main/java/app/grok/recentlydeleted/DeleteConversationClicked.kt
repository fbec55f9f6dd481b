/*
 * Action carrying the ConversationId of the conversation whose delete control was clicked.
 */
package app.grok.recentlydeleted

import conversation.ConversationId

public data class DeleteConversationClicked(val id: ConversationId) : RecentlyDeletedAction
