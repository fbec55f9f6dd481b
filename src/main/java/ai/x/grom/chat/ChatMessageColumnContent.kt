package ai.x.grom.chat

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.media.ResponseKey
import app.tree.MessageRenderer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import runtime.callComposable

/**
 * The message list's content inside its BoxWithConstraints: the list itself, kept at the newest
 * row while new rows come in, and the button that scrolls back down when the list is not at its end.
 */
class ChatMessageColumnContent(
    private val renderer: MessageRenderer,
    private val messages: ImmutableList<*>,
    private val activeResponseId: ResponseKey?,
    private val displayOptions: MessageDisplayOptions,
    private val contentPadding: PaddingValues,
    private val scope: ChatScope,
    private val sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
    private val onPillClicked: (Any?, Any?) -> Unit,
    private val onDecisionClicked: (Any?, Any?) -> Unit,
    private val onMemoryCardClicked: (Any?) -> Unit,
    private val followUpSuggestions: ImmutableSet<*>,
    private val showFollowUps: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val constraints = boxScope as BoxWithConstraintsScope
        val listState: LazyListState = callComposable(c) { rememberLazyListState() }
        ChatHelpers.ChatMessageItems(
            listState, messages, activeResponseId, displayOptions, contentPadding, constraints, scope, sendEvent,
            onPillClicked, onDecisionClicked, onMemoryCardClicked, followUpSuggestions, showFollowUps, Modifier, c, 0, 0,
        )
        // Follows the answer while it streams; the user scrolling up stops following.
        ChatHelpers.AutoScrollEffect(messages.size, listState, displayOptions.isLoading, c, 0)
        ChatHelpers.ScrollToBottomButton(
            constraints, listState, listState.isScrollInProgress, listState.canScrollForward, renderer, Modifier, c, 0,
        )
        return Unit
    }
}
