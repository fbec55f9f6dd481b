package feedapi

/**
 * The image feed's preset source: it serves the feed while no generated content is shown
 * (loading more of it and resetting it).
 */
interface ApiClient {
    /** Asks the source for its next page. */
    suspend fun loadMore()

    /** Starts the source over from its first page. */
    suspend fun reset()
}
