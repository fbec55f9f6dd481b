package app.feed

/** An event raised by an item of the imagine feed. */
interface FeedItem
