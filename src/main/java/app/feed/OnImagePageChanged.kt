package app.feed

/** Image was paged to; [imagePost] is what's now in view. */
data class OnImagePageChanged(val imagePost: GrokImagePost) : FeedEvent
