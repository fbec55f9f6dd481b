package app.feed

/** The feed pulled down to refresh. */
data object FeedAction : FeedItem
