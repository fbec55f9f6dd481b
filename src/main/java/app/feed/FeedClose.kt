package app.feed

/** The feed asked to be closed. */
data object FeedClose : FeedItem
