package app.feed

/** An event raised on the single-media screen of the feed. */
interface FeedEvent
