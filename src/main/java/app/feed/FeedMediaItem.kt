package app.feed

/** One image or video shown in the feed. */
sealed interface FeedMediaItem
