package app.feed

/** The HD switch of the single-media screen's video was tapped. */
data object HdToggled : FeedEvent
