package app.feed

/** Input row item of the feed, carrying its [inputEvent]. */
data class InputRow(val inputEvent: InputRowEvent) : FeedItem
