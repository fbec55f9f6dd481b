/*
 * Action carrying the ConversationId of the conversation whose restore control was clicked.
 */
package app.grok.recentlydeleted

import conversation.ConversationId

public data class RestoreConversationClicked(val id: ConversationId) : RecentlyDeletedAction
