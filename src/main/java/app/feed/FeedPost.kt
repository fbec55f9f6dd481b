package app.feed

/** A post of the feed, as the lookups name it. */
typealias FeedPost = GrokPost
