package app.content

/** An event of the history screen's media list: a tap or a long press on one media item. */
interface CompanionPreset : PinnedItemEvent
