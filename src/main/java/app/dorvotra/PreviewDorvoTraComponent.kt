package app.dorvotra

import app.chat.ConversationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A shared-conversation component for previews: it shows [initialState] and has no back end, so
 * dismissing, continuing, sharing and attachment events change nothing.
 */
class PreviewDorvoTraComponent(initialState: DorvoTraUiState) : ConversationComponent {
    override val state: StateFlow<DorvoTraUiState> = MutableStateFlow(initialState)
    override val channel: Channel<DorvoTraEffect> = Channel(Channel.BUFFERED)

    override fun dismiss() {}

    override fun continueConversation() {}

    override fun onEvent(event: ConversationEvent) {}

    override fun share() {}
}
