package app.dispatch3

import app.feed.FeedScrollTop

/**
 * Told the index of the imagine feed grid's first visible item: while that item is one of the
 * [leadingItems] drawn before the feed's sections (the top space, the gallery, the templates), the
 * feed is at its top and [onEvent] gets [FeedScrollTop]. [kind] is the merged class's case (4,
 * the feed's).
 */
class EventDispatcher(
    @JvmField val leadingItems: Int,
    @JvmField val onEvent: (Any) -> Unit,
    @JvmField val kind: Int,
) : (Int) -> Unit {
    override fun invoke(firstVisibleIndex: Int) {
        if (firstVisibleIndex < leadingItems) onEvent(FeedScrollTop)
    }
}
