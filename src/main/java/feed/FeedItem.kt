package feed

/** An item of a feed; a heavier item sorts first. */
interface FeedItem {
    fun weight(): Comparable<*>?
}
