package feedapi

import imagesource.ImageSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * The image feed's preset source: it serves the feed while no generated content is shown
 * (loading more of it and resetting it).
 */
interface ApiClient {
    /** Where the source loads. */
    val dispatcher: CoroutineContext

    /** The source's presets as shown, again each time they change (another filter, a reload). */
    val sourceChanges: Flow<ImageSource>

    /** Loads the source's first presets; the feed follows [sourceChanges] once this returns. */
    suspend fun load()

    /** Asks the source for its next page. */
    suspend fun loadMore()

    /** Starts the source over from its first page. */
    suspend fun reset()
}
