/*
 * Reloads the list through the view model's refreshItems.
 */
package app.content

class RefreshContinuation(val repository: ItemListViewModel) {
    suspend fun run() {
        repository.refreshItems()
    }
}
