package app.feed

/** The feed scrolled to its end: its next page is due. */
data object FeedLoadMore : FeedItem
