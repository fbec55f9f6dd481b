/*
 * Feed media item pairing a video post with its useHd flag.
 */
package app.feed

data class Video(
    val post: GrokVideoPost,
    val useHd: Boolean
) : FeedMediaItem
