/*
 * Holds every argument of one ChatHelpers.ChatMessageLazyColumn call so that the call can run
 * again later with the same values. When it is invoked as a two-argument function with a composer,
 * it repeats the call on the captured ChatScope. It passes its two captured flag words through
 * ChangedFlags.updateChangedFlags, and sets the lowest bit of the first one before doing so.
 */
package ai.x.grom.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.media.ResponseKey
import app.tree.MessageRenderer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.ChatMessageLazyColumn] with its arguments. */
class ChatMessageColumnRestart(
    private val scope: ChatScope,
    private val contentPadding: PaddingValues,
    private val messages: ImmutableList<*>,
    private val activeResponseId: ResponseKey?,
    private val followUpSuggestions: ImmutableSet<*>,
    private val displayOptions: MessageDisplayOptions,
    private val renderer: MessageRenderer,
    private val sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
    private val onPillClicked: (Any?, Any?) -> Unit,
    private val onDecisionClicked: (Any?, Any?) -> Unit,
    private val onMemoryCardClicked: (Any?) -> Unit,
    private val showFollowUps: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be a Composer; if it is null or of another type, the cast inside the
     * call throws.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // ChatMessageLazyColumn is an extension on ChatScope declared inside ChatHelpers, so it
        // only resolves while ChatHelpers is the receiver, as this block makes it.
        with(ChatHelpers) {
            scope.ChatMessageLazyColumn(
                contentPadding, messages, activeResponseId, followUpSuggestions, displayOptions, renderer, sendEvent,
                onPillClicked, onDecisionClicked, onMemoryCardClicked, showFollowUps, modifier, composer as Composer,
                ChangedFlags.updateChangedFlags(changed or 1), ChangedFlags.updateChangedFlags(changed1),
            )
        }
        return Unit
    }
}
