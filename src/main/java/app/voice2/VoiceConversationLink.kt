package app.voice2

import app.conversation.ConversationRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps the voice session on a chat's conversation: each conversation id [conversationIds] moves
 * to (null for a new chat) becomes the session's, through the session's conversation collector,
 * so the room's token is asked for that conversation. Collected from the start (the current id
 * is taken at once) until the returned job is cancelled.
 */
fun DefaultGrokVoiceController.followConversation(conversationIds: Flow<String?>, scope: CoroutineScope): Job =
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        conversationIds.distinctUntilChanged()
            .map { id -> id?.let(::ConversationRef) }
            .collect(StateCollector(this@followConversation, 1))
    }
