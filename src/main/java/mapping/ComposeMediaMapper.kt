package mapping

import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feed.GrokVideoPost
import image.args.ImagePostId
import image.args.MediaContainer
import image.args.VideoPostId
import kotlin.time.Instant
import pellevo.MediaPost
import pellevo.MediaPostType

/** Maps the back end's media posts to the app's media containers. */
object ComposeMediaMapper {
    /**
     * The post is the container: an image post carries itself and its child images, a video post
     * itself; both carry their child videos. Returns null when nothing of it can be shown (no
     * image or video with a URL), because a container needs at least one post. [isModerated]
     * marks every image as moderated whatever the post says.
     */
    fun toComposeProviderPeer(post: MediaPost, isModerated: Boolean): GrokMediaContainer? {
        val images = buildList {
            if (post.media_type == MediaPostType.MEDIA_POST_TYPE_IMAGE) add(post)
            addAll(post.images)
        }.filter { it.media_url.isNotBlank() }.map { toImagePost(it, isModerated) }
        val videos = buildList {
            if (post.media_type == MediaPostType.MEDIA_POST_TYPE_VIDEO) add(post)
            addAll(post.videos)
        }.filter { it.media_url.isNotBlank() }.map(::toVideoPost)
        if (images.isEmpty() && videos.isEmpty()) return null
        return GrokMediaContainer(
            containerId = MediaContainer(post.id),
            isLiked = false,
            images = images,
            videos = videos,
        )
    }

    private fun toImagePost(post: MediaPost, isModerated: Boolean) = GrokImagePost(
        imageUrl = post.media_url,
        prompt = post.original_prompt ?: post.prompt.ifEmpty { null },
        postId = ImagePostId(post.id),
        progress = 1f,
        isInteractable = true,
        isImageEdit = false,
        createdAt = post.create_time?.let { Instant.fromEpochMilliseconds(it.toEpochMilli()) },
        thumbnailImageUrl = post.thumbnail_image_url,
        moderated = isModerated || post.moderated == true,
        aspectRatio = aspectRatio(post),
    )

    private fun toVideoPost(post: MediaPost) = GrokVideoPost(
        videoUrl = post.media_url,
        hdVideoUrl = post.hd_media_url,
        mode = post.mode,
        videoDuration = post.video_duration,
        customPrompt = post.original_prompt,
        thumbnailImage = post.thumbnail_image_url,
        progress = 1f,
        aspectRatio = aspectRatio(post),
        postId = VideoPostId(post.id),
        createdAt = post.create_time?.let { Instant.fromEpochMilliseconds(it.toEpochMilli()) },
        referenceImagePostId = post.original_post_id?.let(::ImagePostId),
    )

    /** Width over height; null when the resolution is missing or has no height. */
    private fun aspectRatio(post: MediaPost): Float? =
        post.resolution?.takeIf { it.height > 0 }?.let { it.width.toFloat() / it.height }
}
