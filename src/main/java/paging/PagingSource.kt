package paging

import image.args.ContainerId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A cursor-paged list of media containers ([Value]) by page number ([Key]). [flow] gives the ids
 * of the containers loaded so far, in page order; its first collector loads the first page
 * ([initialLoadSize] items), and [loadNextPage] appends the next ([pageSize] items) until a page
 * comes without a next cursor. A page that fails to load (null from [fetchPage]) changes nothing
 * and is asked again by the next call.
 */
abstract class PagingSource<Key : Any, Value : Any>(
    val pageSize: Int,
    val initialLoadSize: Int,
) {
    private val ids = MutableStateFlow<List<ContainerId>>(emptyList())
    private val mutex = Mutex()
    private var page = 0
    private var cursor: String? = null
    private var endReached = false

    val flow: Flow<List<ContainerId>> = ids.onSubscription { if (page == 0) loadNextPage() }

    /** The cursor of the page after [item], null after the last page. */
    protected abstract fun nextKey(item: Any): String?

    /** The ids of the containers in [item], in order. */
    protected abstract fun toMediaContainers(item: Any): List<ContainerId>

    /** Loads the page [page] items long after [cursor]; null when it could not be loaded. */
    protected abstract suspend fun fetchPage(page: Int, cursor: String?): Any?

    /** Loads the next page; false when there is none or it failed. */
    suspend fun loadNextPage(): Boolean = mutex.withLock {
        if (endReached) return false
        val item = fetchPage(if (page == 0) initialLoadSize else pageSize, cursor) ?: return false
        val loaded = toMediaContainers(item)
        page++
        cursor = nextKey(item)
        endReached = cursor == null
        // A container already listed (a page boundary moved by new posts) keeps its first place.
        ids.value = (ids.value + loaded).distinct()
        true
    }

    /** Starts over from the first page. */
    suspend fun refresh(): Boolean {
        mutex.withLock {
            page = 0
            cursor = null
            endReached = false
            ids.value = emptyList()
        }
        return loadNextPage()
    }
}
