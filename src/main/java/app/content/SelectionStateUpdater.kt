/*
 * Deletes a conversation through the owner's repository, folds the outcome into the owner's list
 * state, and then sends a ConversationSelected event carrying the id. The event is sent whether
 * the delete succeeded or failed.
 */
package app.content

import app.session.ConversationId
import app.session.ConversationSelected
import app.util.Result2
import kotlinx.coroutines.flow.update

internal class SelectionStateUpdater(
    private val owner: ItemListViewModel,
    private val conversationId: ConversationId,
) {
    suspend operator fun invoke() {
        val value = owner.repository.deleteConversation(conversationId)
        owner.stateFlow.update { sessionSettings ->
            when (sessionSettings) {
                is PostsData,
                is ImagePost,
                is ActionRunner,
                -> sessionSettings
                is ListState -> {
                    sessionSettings.copy(
                        items = when (value) {
                            is Result2.Success -> {
                                // Success removes the entry whose historyItem id matches the
                                // conversation from the items.
                                owner.withoutItem(
                                    items = sessionSettings.items,
                                    conversationId = conversationId,
                                )
                            }
                            is Result2.Failure -> {
                                // Failure keeps every entry but clears isLoading on the one whose
                                // id matches, so its loading indicator stops.
                                sessionSettings.items.map { itemState ->
                                    val selectedItem =
                                        itemState.takeIf { it.historyItem.id == conversationId }
                                    if (selectedItem != null) {
                                        selectedItem.copy(isLoading = false)
                                    } else {
                                        itemState
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }

        // Sent unconditionally, after the state update has completed.
        owner.settings.send(
            ConversationSelected(
                source = conversationId,
            ),
        )
    }
}
