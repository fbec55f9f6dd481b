/*
 * Captures the arguments of a ChatHelpers.ChatMessages call and, when invoked with a composer,
 * makes that call again with them.
 */
package ai.x.grom.chat

import androidx.compose.runtime.Composer
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.ChatMessages] with its arguments ([variant] tells which return path registered it). */
class ChatMessagesRestart(
    private val scope: ChatScope,
    private val state: ChatUiState,
    private val interactive: Boolean,
    private val renderer: MessageRenderer,
    private val sendEvent: (GrokChatComponent.ChatEvent) -> Unit,
    private val contentPadding: androidx.compose.foundation.layout.PaddingValues,
    private val onPillClicked: (Any?, Any?) -> Unit,
    private val onDecisionClicked: (Any?, Any?) -> Unit,
    private val onMemoryCardClicked: (Any?) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // ChatMessages takes a single flag word here, which is changed with its lowest bit set,
        // passed through ChangedFlags.updateChangedFlags. The variant stays on the instance and
        // does not reach the call.
        ChatHelpers.ChatMessages(
            scope, state, interactive, renderer, sendEvent, contentPadding, onPillClicked, onDecisionClicked,
            onMemoryCardClicked, modifier, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
