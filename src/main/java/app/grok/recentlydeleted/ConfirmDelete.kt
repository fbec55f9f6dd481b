/*
 * Action carrying the ConversationId of a conversation whose deletion is confirmed.
 */
package app.grok.recentlydeleted

import conversation.ConversationId

public data class ConfirmDelete(val id: ConversationId) : RecentlyDeletedAction
