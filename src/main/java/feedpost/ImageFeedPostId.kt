package feedpost

/** The id of a post of the image feed, as its sections list them. */
data class ImageFeedPostId(val value: String)
