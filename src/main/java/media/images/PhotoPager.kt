package media.images

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.PageData

/** Pages through the device's photos with [loader], [pageSize] at a time, newest first. */
class PhotoPager(private val loader: MediaLoader, private val pageSize: Int = 30) {
    private val mutex = Mutex()
    private val data = MutableStateFlow(PageData())

    /** The pages loaded so far, again after each load. */
    val pages: StateFlow<PageData> = data.asStateFlow()

    /** Loads the first page again, dropping the pages loaded before. */
    suspend fun refresh() = mutex.withLock {
        val page = loader.queryImages(null, pageSize).value
        data.value = PageData(listOf(page.photos), page.nextKey)
    }

    /** Loads the next page, unless the last page was the end. */
    suspend fun loadMore() = mutex.withLock {
        val current = data.value
        val key = current.nextKey ?: return@withLock
        val page = loader.queryImages(key.toString(), pageSize).value
        data.value = PageData(current.pages + listOf(page.photos), page.nextKey)
    }
}
