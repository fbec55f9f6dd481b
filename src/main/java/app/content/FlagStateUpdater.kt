/*
 * Runs the repository call first, then rewrites the owner's state flow from its result, and sends
 * the change event only afterwards, so listeners receive it once the list already reflects the
 * outcome.
 */
package app.content

import history.ConversationHistoryItem
import app.session.PinnedStatusChanged
import app.util.Result2
import kotlinx.coroutines.flow.update

/** Sets the flag of [session] in the repository, updates the [owner]'s list state with the
 * result and reports the change when it succeeded.*/
internal class FlagStateUpdater(
    private val owner: ItemListViewModel,
    private val session: ConversationHistoryItem,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val newValue = owner.repository.setPinned(session.id, enabled)
        // The update lambda can run more than once if the state changes concurrently, so it only
        // derives the new state. States other than ListState pass through untouched.
        owner.stateFlow.update {
            when (it) {
                is PostsData,
                is ImagePost,
                is ActionRunner,
                -> it
                is ListState -> {
                    it.copy(
                        items = when (newValue) {
                            is Result2.Success -> {
                                // On success the item with this id is dropped from the list
                                // through the owner's withoutItem.
                                owner.withoutItem(
                                    items = it.items,
                                    conversationId = session.id,
                                )
                            }
                            is Result2.Failure -> {
                                // On failure only the matching item has isLoading reset to false;
                                // every other entry keeps its instance.
                                it.items.map { itemState ->
                                    itemState.takeIf { item ->
                                        item.historyItem.id == session.id
                                    }?.copy(
                                        isLoading = false,
                                    ) ?: itemState
                                }
                            }
                        },
                    )
                }
            }
        }

        if (newValue is Result2.Success) {
            owner.settings.send(PinnedStatusChanged(enabled))
        }
    }
}
