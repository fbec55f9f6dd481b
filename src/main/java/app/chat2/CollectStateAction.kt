/*
 * Feeds each value of the chat component's serializerLazy flow to UpdateAttachmentsAction, and
 * collectLatest cancels a handler still running when a newer value arrives.
 */
package app.chat2

import kotlinx.coroutines.flow.collectLatest

class CollectStateAction(val owner: DefaultConversationComponent) {
    suspend operator fun invoke() {
        val chatComponent = owner.getChatComponent()
        val stateFlow = chatComponent.serializerLazy
        val action = UpdateAttachmentsAction(owner)
        stateFlow.collectLatest(action)
    }
}
