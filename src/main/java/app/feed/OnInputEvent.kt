package app.feed

/**
 * Wraps an [InputEvent2] raised in the feed.
 */
data class OnInputEvent(val inputEvent: InputEvent2) : FeedEvent
