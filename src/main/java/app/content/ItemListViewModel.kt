/*
 * Keeps one list screen's state in stateFlow and publishes it as state, where a ListState becomes
 * rows carrying selection and disabled flags and any other state passes through unchanged.
 * refreshItems loads the first page and loadIfNeeded starts the next one. The selection methods
 * move a row from actionableItem, the row a menu was opened on, to editableItem, the row being
 * renamed. Title, pin and retry actions first mark the row loading in memory, then launch a helper
 * on scope that receives this ViewModel. onDestroy cancels scope, so nothing launched from here
 * runs after that.
 */
package app.content

import app.lifecycle.AttributeValue
import app.conversation.ConversationId
import result.Failure
import result.Success
import app.session.ConversationPage
import app.session.SettingsStore
import app.session.UseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel managing a paged list of history items and their selection, title and pin state.
 */
class ItemListViewModel(
    persistState: Boolean,
    internal val repository: UseCase,
    internal val settings: SettingsStore,
    requireContext: CoroutineContext,
    private val isEnabled: suspend () -> Boolean = AlwaysTrueLambda()
) : AttributeValue {

    val scope = CoroutineScope(requireContext)
    @JvmField val stateFlow = MutableStateFlow<Listable>(ImageSelection)
    /**
     * A ListState is published as a list of ListItem, so collectors get either that list or the
     * state object itself; before the first mapped value arrives they see InitialState.
     */
    val state: StateFlow<Any> = stateFlow
        .map { current ->
            if (current is ListState) current.items.map { computeItemFlags(current, it) } else current
        }
        .stateIn(scope, zh.H0_2.a, InitialState)
    /**
     * With no replay and no buffer, an event emitted while nothing collects eventFlow is dropped
     * rather than queued.
     */
    internal val events = MutableSharedFlow<Any?>()
    val eventFlow: SharedFlow<Any?> = events.asSharedFlow()

    /**
     * observeState() and all three launches start at construction; recoverState runs only when
     * persistState is true.
     */
    init {
        observeState()
        scope.launch { observeAccountId(this@ItemListViewModel) }
        scope.launch { observeState(this@ItemListViewModel) }
        scope.launch {
            if (persistState) recoverState(this@ItemListViewModel)
        }
    }

    internal suspend fun refreshItems() {
        // While disabled, the repository is never asked and the whole state becomes ActionRunner.
        if (!isEnabled()) {
            stateFlow.value = ActionRunner
            return
        }

        val result = repository.execute(null)
        stateFlow.value = when (result) {
            is Success -> {
                // Every row starts with isLoading false, and the page cursor is kept because
                // loadIfNeeded treats a null cursor as having no further page.
                val page = result.value as ConversationPage
                val newItems = page.items.map { ItemState(it, false) }
                ListState(
                    items = newItems,
                    cursor = page.cursor
                )
            }
            is Failure -> {
                // Any failure replaces the whole state, so rows already shown are gone.
                ImagePost
            }
        }
    }

    /**
     * Because getAndUpdate flags the state and reads it in one atomic step, only one of two racing
     * calls sees isLoadingMore false and starts loadItems, while the other returns.
     */
    fun loadIfNeeded() {
        // The decision is made on the state as it was before loading was flagged
        val previousState = stateFlow.getAndUpdate { a ->
            when (a) {
                is ListState -> a.copy(isLoadingMore = true)
                else -> a
            }
        }

        val currentState = previousState as? ListState ?: return

        // A null cursor means there is no further page to request.
        if (currentState.isLoadingMore || currentState.cursor == null) {
            return
        }

        scope.launch { loadItems(this@ItemListViewModel, currentState) }
    }

    /**
     * Changes only the in-memory title of the row that matches editableItem; nothing is saved
     * until updateSelectedTitle runs, and with no editable item the state stays the same.
     */
    fun updateTitle(title: String) {
        stateFlow.update { a ->
            when (a) {
                is ListState -> {
                    // editableItem keeps the old title, and updateSelectedTitle later compares the
                    // row's title against it.
                    val editableItem = a.editableItem
                    if (editableItem != null) {
                        val editableItemId = editableItem.historyItem.id
                        val newItems = a.items.map { item ->
                            if (item.historyItem.id == editableItemId) {
                                item.copy(
                                    historyItem = item.historyItem.withTitle(title)
                                )
                            } else {
                                item
                            }
                        }
                        a.copy(items = newItems)
                    } else {
                        a
                    }
                }
                else -> a
            }
        }
    }

    /**
     * An id that is not in the list sets actionableItem to null, and editing ends in either case
     * because editableItem is cleared.
     */
    fun selectItem(id: ConversationId) {
        stateFlow.update { a ->
            when (a) {
                is ListState -> {
                    val itemState = a.items.find { it.historyItem.id == id }
                    a.copy(actionableItem = itemState, editableItem = null)
                }
                else -> a
            }
        }
    }

    /**
     * Hands the actionable row over to editing: actionable A with editable null becomes actionable
     * null with editable A.
     */
    fun clearSelectedItem() {
        stateFlow.update { a ->
            when (a) {
                is ListState -> {
                    a.copy(
                        actionableItem = null,
                        editableItem = a.actionableItem
                    )
                }
                else -> a
            }
        }
    }

    /**
     * The pin target comes from the value read before the update, so an unpinned item is sent with
     * destination true; the row is marked loading and the menu selection is cleared before
     * updatePinned is launched.
     */
    fun toggleItem() {
        val currentState = stateFlow.value as? ListState ?: return
        val item = currentState.actionableItem?.historyItem ?: return
        val destination = !item.isPinned
        stateFlow.update { a ->
            when (a) {
                is ListState -> {
                    val newItems = a.items.map { itemState ->
                        if (itemState.historyItem.id == item.id) {
                            itemState.copy(isLoading = true)
                        } else {
                            itemState
                        }
                    }
                    a.copy(
                        items = newItems,
                        actionableItem = null
                    )
                }
                else -> a
            }
        }

        scope.launch {
            updatePinned(this@ItemListViewModel, item, destination)
        }
    }

    /**
     * Works like toggleItem, but it also drops a pending delete confirmation and launches
     * refreshItem with the row's id.
     */
    fun retryItem() {
        val currentState = stateFlow.value as? ListState ?: return
        val actionableItem = currentState.actionableItem ?: return
        val actionableId = actionableItem.historyItem.id
        stateFlow.update { a ->
            when (a) {
                is ListState -> {
                    val newItems = a.items.map { item ->
                        if (item.historyItem.id == actionableId) {
                            item.copy(isLoading = true)
                        } else {
                            item
                        }
                    }
                    a.copy(
                        items = newItems,
                        actionableItem = null,
                        isDeleteConfirmationPending = false
                    )
                }
                else -> a
            }
        }

        scope.launch {
            refreshItem(this@ItemListViewModel, actionableId)
        }
    }

    /**
     * Runs the confirmed action on [item], the row it was taken on: the download of [title] (the
     * address to save), sent as an [ItemRequest] on [eventFlow]; a row without one has nothing to
     * save.
     */
    suspend fun performAction(item: ItemState, title: String?) {
        if (title != null) EmitEventCoroutine(this, item, title)()
    }

    /**
     * Only flags a delete confirmation as pending; clearLoading resets that flag together with
     * actionableItem.
     */
    fun setBusy() {
        stateFlow.update { a ->
            when (a) {
                is ListState -> a.copy(isDeleteConfirmationPending = true)
                else -> a
            }
        }
    }

    fun clearLoading() {
        stateFlow.update { a ->
            when (a) {
                is ListState -> a.copy(
                    actionableItem = null,
                    isDeleteConfirmationPending = false
                )
                else -> a
            }
        }
    }

    /**
     * Builds a new list without any row whose id matches, so duplicates are removed too; the input
     * list is left as it is, and an empty input gives an empty list.
     */
    internal fun withoutItem(items: List<ItemState>, conversationId: ConversationId): List<ItemState> {
        val result = ArrayList<ItemState>()
        for (item in items) {
            if (item.historyItem.id != conversationId) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Needs an editable item whose row is still in the list with a non-null title; otherwise it
     * returns and leaves editableItem set.
     */
    fun updateSelectedTitle() {
        val currentState = stateFlow.value as? ListState ?: return
        val editableItem = currentState.editableItem ?: return
        val editableId = editableItem.historyItem.id
        val existingItem = currentState.items.find { it.historyItem.id == editableId } ?: return
        val title = existingItem.historyItem.title ?: return
        // Only a changed title is saved; the item is marked loading while that happens
        val unchanged = title == editableItem.historyItem.title
        stateFlow.update { a ->
            when (a) {
                is ListState -> a.copy(
                    items = a.items.map { item ->
                        if (item.historyItem.id == editableId) {
                            item.copy(isLoading = !unchanged)
                        } else {
                            item
                        }
                    },
                    editableItem = null
                )
                else -> a
            }
        }
        if (!unchanged) {
            scope.launch {
                updateTitle(this@ItemListViewModel, editableItem, title)
            }
        }
    }

    /**
     * Public and also called from init; each call starts another RefreshContinuation run.
     */
    fun observeState() {
        scope.launch {
            RefreshContinuation(this@ItemListViewModel).run()
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }

    companion object {
        /**
         * isSelected marks the row being edited; isActionDisabled is true on every row while
         * nothing is edited and otherwise only on the edited row, so while B is edited, row A is
         * unselected and enabled and row B is selected and disabled.
         */
        private fun computeItemFlags(state: ListState, itemState: ItemState): ListItem {
            val editableItem = state.editableItem
            return ListItem(
                historyItem = itemState.historyItem,
                isSelected = itemState.historyItem.id == editableItem?.historyItem?.id,
                isActionDisabled = editableItem == null ||
                    itemState.historyItem.id == editableItem.historyItem.id,
                isLoading = itemState.isLoading
            )
        }
    }
}
