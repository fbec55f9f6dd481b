package app.attachment

import app.chat2.ChatViewModel
import app.chat2.OnNewChatClicked

/**
 * A starter prompt's action on [eventSink]; kind 0 starts an empty chat, where the starter's text
 * already fills the input.
 */
internal class StarterChatsAction(private val eventSink: ChatViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> eventSink.dispatch(OnNewChatClicked)
            else -> throw IllegalArgumentException("unknown starter action $kind")
        }
    }
}
