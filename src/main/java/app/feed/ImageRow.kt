/*
 * Wraps one generated image post as a feed media item.
 */
package app.feed

/** Single generated image. */
data class ImageRow(val post: GrokImagePost) : FeedMediaItem {
    override fun toString(): String = "Image(post=$post)"
}
