package app.dispatch3

import app.feed.FeedScrollTop

/**
 * Told the index of the imagine feed grid's first visible item: when that item becomes one of the
 * [leadingItems] drawn before the feed's sections (the top space, the gallery, the templates)
 * after the sections had filled the top, the feed is shown from its top again and [onEvent] gets
 * [FeedScrollTop]. [kind] is the merged class's case (4, the feed's).
 */
class EventDispatcher(
    @JvmField val leadingItems: Int,
    @JvmField val onEvent: (Any) -> Unit,
    @JvmField val kind: Int,
) : (Int) -> Unit {
    private var inSections = false

    override fun invoke(firstVisibleIndex: Int) {
        val nowInSections = firstVisibleIndex >= leadingItems
        if (inSections && !nowInSections) onEvent(FeedScrollTop)
        inSections = nowInSections
    }
}
