package app.feed

/** The feed asked to scroll back to its top. */
data object FeedScrollTop : FeedItem
