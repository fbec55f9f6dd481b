package app.feed

/** The feed asked to reload its sections. */
data object FeedRefresh : FeedItem
