/*
 * Copies the isEditing flag of each received ChatState into the owner's component state and leaves
 * every other field unchanged.
 */
package app.chat2

import app.chat2.ChatState
import kotlinx.coroutines.flow.update

class UpdateAttachmentsAction(
    private val owner: DefaultConversationComponent
) : suspend (ChatState) -> Unit {
    override suspend fun invoke(chatState: ChatState) {
        owner._componentState.update {
            it.copy(
                isEditing = chatState.isEditing
                )
        }
    }
}
