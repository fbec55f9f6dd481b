package app.imagefeed

import feedapi.ApiClient

/** The feed's preset source where none is built: there is nothing more to load and nothing to reset. */
object NoPresetFeed : ApiClient {
    override suspend fun loadMore() = Unit

    override suspend fun reset() = Unit
}
