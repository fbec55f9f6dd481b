package app.content

import app.util.Result2
import history.ConversationHistoryItem
import kotlinx.coroutines.flow.update

/*
 * The history list view model's background work, each run in the view model's scope: the pieces
 * it is written in (LoadItemsContinuation, FlagStateUpdater, SelectionStateUpdater and the event
 * collectors of EventCollector2) called under the names the view model uses.
 */

/** Loads the page after [state]'s cursor and puts its items after the list's. */
internal suspend fun loadItems(owner: ItemListViewModel, state: ListState) = LoadItemsContinuation(owner, state).run()

/** Pins or unpins [item]; on success it leaves this list (it moves to the other one). */
internal suspend fun updatePinned(owner: ItemListViewModel, item: ConversationHistoryItem, pinned: Boolean) =
    FlagStateUpdater(owner, item, pinned)()

/** Deletes conversation [id] (the confirmed delete); on success it leaves the list. */
internal suspend fun refreshItem(owner: ItemListViewModel, id: app.session.ConversationId) = SelectionStateUpdater(owner, id)()

/**
 * Saves [title] as the name of [item] (the row as it was before the rename): the row stops
 * loading, and when the save fails it gets its old title back.
 */
internal suspend fun updateTitle(owner: ItemListViewModel, item: ItemState, title: String) {
    val id = item.historyItem.id
    val result = owner.repository.renameConversation(id, title)
    owner.stateFlow.update { state ->
        if (state !is ListState) {
            state
        } else {
            state.copy(
                items = state.items.map {
                    when {
                        it.historyItem.id != id -> it
                        result is Result2.Success -> it.copy(isLoading = false)
                        else -> it.copy(historyItem = it.historyItem.withTitle(item.historyItem.title), isLoading = false)
                    }
                },
            )
        }
    }
}

/** A new signed-in session empties the list. */
internal suspend fun observeAccountId(owner: ItemListViewModel) = owner.settings.sessionChanges.collect(EventCollector2(owner, 0))

/** A conversation deleted from another list reloads this one. */
internal suspend fun observeState(owner: ItemListViewModel) = owner.settings.sessionEvents.collect(EventCollector2(owner, 1))

/** A pin changed in another list reloads this one (the kept lists only). */
internal suspend fun recoverState(owner: ItemListViewModel) = owner.settings.pinChanges.collect(EventCollector2(owner, 2))
