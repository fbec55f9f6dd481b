package app.imagefeed

import feedapi.ApiClient
import imagesource.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The feed's preset source where none is built: there is nothing to load, nothing more to load and nothing to reset, and no presets are ever shown. */
object NoPresetFeed : ApiClient {
    override val dispatcher = Dispatchers.Default

    override val sourceChanges: Flow<ImageSource> = emptyFlow()

    override suspend fun load() = Unit

    override suspend fun loadMore() = Unit

    override suspend fun reset() = Unit
}
