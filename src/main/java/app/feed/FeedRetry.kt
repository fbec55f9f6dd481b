package app.feed

/** The feed asked to load again after a failure. */
data object FeedRetry : FeedItem
