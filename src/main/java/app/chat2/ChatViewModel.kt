package app.chat2

import kotlinx.coroutines.flow.Flow

/** What the conversation screen talks to: it sends [ChatEvent]s and shows the overlays [getEvents] asks for. */
interface ChatViewModel {
    fun getEvents(): Flow<ConversationEvent>

    fun onEvent(event: ChatEvent)

    fun dispatch(event: ChatEvent) = onEvent(event)

    /** The prompt input's session; a screen without an input has nothing to reset. */
    val session: ChatSession
        get() = ChatSession {}
}
