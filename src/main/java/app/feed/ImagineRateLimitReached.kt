package app.feed

/** The user reached the image generation limit; [source] names where it was noticed. */
data class ImagineRateLimitReached(val source: String) : FeedItem
