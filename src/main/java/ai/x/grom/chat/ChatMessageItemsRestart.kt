/*
 * Keeps the arguments of one ChatHelpers.ChatMessageItems call so that the items can be composed
 * again with the same values. These include the list's LazyListState and the
 * BoxWithConstraintsScope the list was laid out in. Invoking it with a composer repeats the call
 * and hands back the captured state and scope objects themselves, so the replay works on the same
 * list state as the first call.
 */
package ai.x.grom.chat

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.media.ResponseKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.ChatMessageItems] with its arguments. */
class ChatMessageItemsRestart(
    private val listState: LazyListState,
    private val messages: ImmutableList<*>,
    private val activeResponseId: ResponseKey?,
    private val displayOptions: MessageDisplayOptions,
    private val contentPadding: PaddingValues,
    private val constraints: BoxWithConstraintsScope,
    private val scope: ChatScope,
    private val sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
    private val onPillClicked: (Any?, Any?) -> Unit,
    private val onDecisionClicked: (Any?, Any?) -> Unit,
    private val onMemoryCardClicked: (Any?) -> Unit,
    private val followUpSuggestions: ImmutableSet<*>,
    private val showFollowUps: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The first flag word gets its lowest bit set before it goes through
        // ChangedFlags.updateChangedFlags, while the second goes through as captured. A composer
        // that is null or not a Composer makes the cast throw.
        ChatHelpers.ChatMessageItems(
            listState, messages, activeResponseId, displayOptions, contentPadding, constraints, scope, sendEvent,
            onPillClicked, onDecisionClicked, onMemoryCardClicked, followUpSuggestions, showFollowUps, modifier,
            composer as Composer, ChangedFlags.updateChangedFlags(changed or 1), ChangedFlags.updateChangedFlags(changed1),
        )
        return Unit
    }
}
