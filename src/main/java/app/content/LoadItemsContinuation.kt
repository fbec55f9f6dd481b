/*
 * Fetches the page after the request's cursor and merges it into the view model's state flow. The
 * fetch runs once, before the update loop, so repeated compare-and-set attempts never repeat the
 * request.
 */
package app.content

import app.session.HistoryPage
import kotlinx.coroutines.flow.MutableStateFlow
import result.Failure
import result.Success

class LoadItemsContinuation(val repository: ItemListViewModel, val request: ListState) {
    suspend fun run() {
        val response = repository.repository.execute(request.cursor)
        val stateFlow: MutableStateFlow<Listable> = repository.stateFlow
        var value: Listable
        var next: Listable
        // Retries until no other writer changed the state between the read and the write. A state
        // other than ListState is kept as it is, so a late result is dropped. A Failure only
        // clears isLoadingMore and keeps items and cursor.
        do {
            value = stateFlow.value
            next = when (val current = value) {
                is PostsData, is ImagePost, is ActionRunner -> current
                is ListState -> when (response) {
                    is Success -> {
                        val page: HistoryPage = response.value as HistoryPage
                        // Freshly loaded (older) items go after the ones already in the list
                        current.copy(
                            items = current.items + page.items.map { ItemState(it, false) },
                            cursor = page.cursor,
                            isLoadingMore = false
                        )
                    }
                    is Failure -> current.copy(isLoadingMore = false)
                }
            }
        } while (!stateFlow.compareAndSet(value, next))
    }
}
