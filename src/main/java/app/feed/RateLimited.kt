package app.feed

/** The user asked to upgrade from a rate-limit notice; [source] names the notice. */
data class RateLimited(val source: String) : FeedItem
