/*
 * Holds the starting values a pager screen opens with: conversation, page index, model id, query,
 * highlights, and voice-mode and share flags, plus rid.
 */
package app.ui.pager

import app.highlights.HighlightsStory as Highlights
import app.conversation.ConversationId

data class Args(
    val initialConversationId: ConversationId?,
    val initialPageIndex: Int,
    val initialConversationModelId: String?,
    val initialConversationQuery: String?,
    val initialHighlights: Highlights?,
    val startVoiceMode: Boolean,
    val shareRequested: Boolean,
    val rid: String?,
)
