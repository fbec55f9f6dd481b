package app.imagefeed

import android.net.Uri
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feedback.AnalyticsEvent
import app.json.BlobResponse
import attachment.FileAttachment
import feedpost.ImageFeedPostId
import image.args.ImageContainer
import image.args.Local
import java.io.File
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts a socket blob answer into the feed: the image's data is written to the app's image cache,
 * and the job's media container (keyed by its local id) is created with the image or, when it
 * exists, given the new image and progress; the container joins its request's section. An answer
 * of a request not sent from here, or at zero progress, builds no post.
 */
class BlobResponseLambda(
    private val repository: FeedRepository,
    private val response: BlobResponse,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val jobId = response.jobId.value
        val requestId = response.requestId.value
        val sectionId = repository.imageGenState.requestSections[response.requestId] ?: return
        // Percent to fraction, as for JSON answers; missing progress counts as 0.
        val progress = (response.progress?.toFloat() ?: 0f) / 100f
        if (progress <= 0f) return
        val file = withContext(Dispatchers.IO) { saveToCache(requestId, jobId) } ?: return
        val image = FileAttachment(url = Uri.fromFile(file).toString(), path = "image_${requestId}_$jobId")
        val containerId = Local(jobId)
        repository.addContainerToSection(sectionId, ImageFeedPostId(jobId))
        val media = repository.mediaRepository
        val params = mapOf("job_id" to jobId, "request_id" to requestId, "image_id" to response.imageId?.toString())
        if (media.containers.value.containsKey(containerId)) {
            media.updateContainerById(containerId) { container ->
                container.copy(images = container.images.map { it.copy(image = image, progress = progress, isInteractable = progress >= 1f) })
            }
        } else {
            repository.analyticsRepository.trackTypedEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_STARTED, params, null)
            val post = GrokImagePost(
                image = image,
                progress = progress,
                isInteractable = progress >= 1f,
                isImageEdit = false,
                postId = ImageContainer(jobId),
                prompt = response.prompt.ifEmpty { null },
                moderated = response.isModerated,
                aspectRatio = null,
                thumbnailImageUrl = null,
                createdAt = null,
            )
            media.putContainer(GrokMediaContainer(containerId = containerId, isLiked = false, images = listOf(post)))
        }
        if (progress >= 1f) {
            repository.analyticsRepository.trackTypedEvent(AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATED, params, null)
        }
    }

    /** Writes the decoded blob under the cache folder; an undecodable blob gives null. */
    private fun saveToCache(requestId: String, jobId: String): File? {
        val bytes = try {
            Base64.getDecoder().decode(response.blob.trim())
        } catch (e: IllegalArgumentException) {
            return null
        }
        val file = File(repository.cacheHolder.cacheDirectory.value, "grok_image_${requestId}_$jobId.png")
        file.writeBytes(bytes)
        return file
    }
}
