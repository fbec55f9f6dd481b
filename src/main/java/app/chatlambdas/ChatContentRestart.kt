package app.chatlambdas

import ai.x.grom.chat.GrokChatComponent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatHelpers
import app.chatui.ChatScope
import app.tree.MessageRenderer
import runtime.ChangedFlags

/** Recomposes [ChatHelpers.ChatComponentContent] with its arguments. */
class ChatContentRestart(
    private val scope: ChatScope,
    private val component: GrokChatComponent,
    private val interactive: Boolean,
    private val renderer: MessageRenderer,
    private val contentPadding: PaddingValues,
    private val modifier: Modifier,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        with(ChatHelpers) {
            scope.ChatComponentContent(
                component, interactive, renderer, contentPadding, modifier, composer as Composer,
                ChangedFlags.updateChangedFlags(changed or 1),
            )
        }
        return Unit
    }
}
