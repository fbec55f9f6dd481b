package app.feed

/** The single-media screen asked to be closed. */
data object CloseRequested : FeedEvent
