package media.images

import app.feed.PhotoPickerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.PageData

/**
 * kind 0 reacts to collection changes; any other kind casts each value to PageData.
 */
class ChangeEmitter(
    private val controller: PhotoPickerController,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The image collection changed: reload the photos.
            0 -> {
                controller.scope.launch { controller.pager.refresh() }
            }
            // A page arrived: publish it and load more while fewer than 12 non-screenshots are present.
            else -> {
                val page = value as PageData
                controller.state.update { PhotoPickerState(page.allPhotos()) }
                val photoCount = page.allPhotos().count { !it.isScreenshot }
                // Screenshots don't count, so 20 photos including 10 screenshots leaves 10 and
                // requests another page.
                if (photoCount < 12) {
                    controller.scope.launch { controller.pager.loadMore() }
                }
            }
        }
    }
}
