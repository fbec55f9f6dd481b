package app.feed

import app.data.result.DataResult

/**
 * State of the image feed.
 */
data class FeedState(
    val feedSectionsResult: DataResult<Any> = DataResult.LoadingWithProgress(null, null),
    /** Connection state shown in the feed. */
    val connectionState: ConnectionState = ConnectionState.Hidden,
    /** True while the feed data is being refreshed. */
    val isRefreshingData: Boolean = false,
)
