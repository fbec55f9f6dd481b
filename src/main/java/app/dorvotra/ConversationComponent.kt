package app.dorvotra

import app.chat.ConversationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

/** The shared-conversation screen's component as the screen sees it. */
interface ConversationComponent {
    val state: StateFlow<DorvoTraUiState>
    val channel: Channel<DorvoTraEffect>

    fun dismiss()

    fun continueConversation()

    fun onEvent(event: ConversationEvent)

    fun share()
}
