package ai.x.grom.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import app.chat4.MessageUpdate
import app.chatui.ChatScope
import app.media.ResponseKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * The message list's items: one per row, keyed by the row's id (the user's message with its
 * answer), then the follow-up prompts under the last answer when they are shown and nothing
 * streams. The newest row is at least [viewportHeight] tall while its answer streams, so the
 * question stays at the top of the screen as the answer grows below it.
 */
class ChatItemsContent(
    private val messages: ImmutableList<*>,
    private val displayOptions: MessageDisplayOptions,
    private val activeResponseId: ResponseKey?,
    private val scope: ChatScope,
    private val showFollowUps: Boolean,
    private val viewportHeight: Dp,
    private val sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
    private val onPillClicked: (Any?, Any?) -> Unit,
    private val onDecisionClicked: (Any?, Any?) -> Unit,
    private val onMemoryCardClicked: (Any?) -> Unit,
    private val followUpSuggestions: ImmutableSet<*>,
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        val list = receiver as LazyListScope
        val rows = messages.filterIsInstance<MessageUpdate>()
        rows.forEachIndexed { index, row ->
            list.item(key = row.id) {
                // Only the newest row streams: answers streamed earlier keep the same local id until the conversation is reloaded.
                val streaming = index == rows.lastIndex && activeResponseId != null && activeResponseId.id == row.content?.id
                ChatRow(row, displayOptions, if (streaming) viewportHeight else null, streaming, sendEvent, onDecisionClicked)
            }
        }
        if (showFollowUps && !displayOptions.isLoading && followUpSuggestions.isNotEmpty()) {
            list.item(key = "follow_ups") {
                FollowUps(followUpSuggestions.map { it.toString() }, sendEvent)
            }
        }
        return Unit
    }
}
