package app.feed

/** The feed is shown from its top again: its first items came back into view. */
data object FeedScrollTop : FeedItem
