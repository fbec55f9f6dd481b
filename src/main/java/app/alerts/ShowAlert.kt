package app.alerts

import app.feed.FeedItem

/** Asks the feed's host to show the alert of [target]. */
data class ShowAlert(val target: ImagineTarget) : FeedItem
