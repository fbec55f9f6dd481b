package media.images

import app.feed.PhotoPickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The photo picker's photos: reloaded from the first page whenever the device's images change,
 * and paged on while fewer than a screenful of them are not screenshots (the first page loads so,
 * from the empty start).
 */
class PhotoPickerController(
    loader: MediaLoader,
    source: MediaStoreSource,
    val scope: CoroutineScope,
) {
    val pager = PhotoPager(loader)
    val state = MutableStateFlow(PhotoPickerState())

    init {
        scope.launch { pager.pages.collect(ChangeEmitter(this@PhotoPickerController, 1)) }
        scope.launch { source.imageChanges.collect(ChangeEmitter(this@PhotoPickerController, 0)) }
    }
}
