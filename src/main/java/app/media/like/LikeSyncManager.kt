package app.media.like

import app.media.grid.MediaGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The media library's view of the user's media and likes ([SyncManager]): the grid it shows, and
 * loading it again, in [scope] (the user's, so a load outlives the screen that asked for it).
 */
class LikeSyncManager(private val syncManager: SyncManager, val scope: CoroutineScope) {
    /** The grid, each time the media or the likes change. */
    val callbacks: Flow<MediaGridState> = syncManager.flow.map(MediaGridState::of).distinctUntilChanged()

    /** Loads the media again after a failed load. */
    suspend fun reload() {
        syncManager.reloadMedia()
    }

    /** Pulled to refresh: loads the media again from the first page. */
    suspend fun refresh() {
        syncManager.reloadMedia()
    }
}
