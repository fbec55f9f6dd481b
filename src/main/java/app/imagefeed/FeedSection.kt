package app.imagefeed

import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import feedpost.ImageFeedPostId

data class InternalFeedSection(
    val id: FeedSectionId,
    val content: GeneratedImageSectionHeader?,
    val mediaContainerIds: List<ImageFeedPostId>
) {
    /**
     * Logs only the count of post ids, so long sections stay short in log output.
     */
    override fun toString(): String {
        return "InternalFeedSection(id=$id, postIds=${mediaContainerIds.size})"
    }
}
