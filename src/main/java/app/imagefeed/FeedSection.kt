package app.imagefeed

import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import feedpost.ImageFeedPostId

data class InternalFeedSection(
    val id: FeedSectionId,
    val content: GeneratedImageSectionHeader?,
    val mediaContainerIds: List<ImageFeedPostId>
) {
    /** The text of the section's id. */
    val sectionId: String get() = id.value

    /**
     * Logs only the count of post ids, so long sections stay short in log output.
     */
    override fun toString(): String {
        return "InternalFeedSection(id=$id, postIds=${mediaContainerIds.size})"
    }

    companion object {
        /** A section whose id is [sectionId]'s text (such as the preset section's `PRESET_FEED_GROUP`) showing [imageIds]. */
        operator fun invoke(sectionId: String, content: GeneratedImageSectionHeader?, imageIds: List<ImageFeedPostId>) =
            InternalFeedSection(FeedSectionId(sectionId), content, imageIds)
    }
}
