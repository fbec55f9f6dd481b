package app.feed

/** Feed item that carries a permission answer ([event]) that the feed handles itself. */
data class ErrorEvent2(val event: ResultEvent) : FeedItem
