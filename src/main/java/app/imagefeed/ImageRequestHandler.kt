package app.imagefeed

import analytics.logEvent
import android.net.Uri
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feed.RequestId
import app.feedback.AnalyticsEvent
import app.json.GenerationRequest
import app.places.MultiLambda2
import attachment.FileAttachment
import feedpost.ImageFeedPostId
import image.args.ImageContainer
import image.args.Local
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Handles a single image generation update: stores partial/complete image data in cache,
 * creates or updates a GrokMediaContainer, and inserts/replaces the image post in the
 * feed and section containers.
 */
suspend fun FeedRepository.handle(
    request: GenerationRequest
) {
    val requestId = request.requestId

    // 1. Store image data in cache
    val imageUrl: Uri? = withContext(cacheHolder.dispatcher) {
        cacheHolder.saveImageToCache(request)
    }
    // Progress arrives as a percentage and is scaled to 0..1, e.g. 45 gives 0.45; a missing value
    // counts as 0.
    val progress = (request.progress?.toFloat() ?: 0f) / 100f

    // 2. Look up section container
    val containerId = imageGenState.requestSections[RequestId(requestId)] ?: return

    // 3. Update pending request set for TTFT calculation
    if (RequestId(requestId) !in imageGenState.completedRequestIds.value) {
        // Only the first update for a request is timed: adding it here keeps later updates from
        // logging TTFT again.
        imageGenState.completedRequestIds.update { it + RequestId(requestId) }
        val markToMix: TimeMark? = imageGenState.startMarks[RequestId(requestId)]
        // With no start mark, the metric is logged with a null duration.
        val elapsedMs: Double? = markToMix?.elapsedNow()?.toDouble(DurationUnit.MILLISECONDS)
        analyticsRepository.trackTypedEvent(AnalyticsEvent.IMAGE_FEED_TTFT, null, elapsedMs)
    }

    // 4. Resolve the image container ID for this request
    val id = request.jobId
    val localId = Local(id)
    val containerIdValue = localId

    // 5. Track the pending job, or cancel it and log generation completion
    if (progress < 1f) {
        taskQueue.Z.compute(containerIdValue, MultiLambda2(taskQueue, containerIdValue, containerId, 6)::invoke)
        // At zero progress the job is tracked, but no post is built yet.
        if (progress <= 0f) {
            return
        }
    } else {
        // Progress of 1 or more ends the job, so its tracked task is cancelled and dropped from
        // the map.
        val tasks = taskQueue.Z
        tasks[containerIdValue]?.cancel(null)
        tasks.remove(containerIdValue)
        analyticsRepository.logEvent(
            AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATED,
            "job_id" to id,
            "request_id" to requestId,
            "image_id" to request.imageId
        )
    }

    // 6. Build the FileAttachment with composite ID including suffix
    val finalId = buildString { append("image_"); append(request.requestId); append("_"); append(id); append("_"); append(request.suffix) }
    val imageUri = imageUrl?.toString()
    // For request "r1", job "j2" and suffix "a", the id is "image_r1_j2_a".
    val image = FileAttachment(
        url = imageUri ?: request.url.orEmpty(),
        path = finalId
    )

    // 7. Add container to thread section and container order
    addContainerToSection(containerId, ImageFeedPostId(id))

    // 8. Insert or update container in repository
    val repo = mediaRepository
    // The started event fires only when the container is first created; later updates change the
    // existing one.
    if (repo.containers.value.containsKey(containerIdValue)) {
        repo.updateContainerById(
            containerId = containerIdValue,
            transform = imageUpdate(image, progress)
        )
    } else {
        analyticsRepository.logEvent(
            AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_STARTED,
            "job_id" to id,
            "request_id" to requestId,
            "image_id" to request.imageId
        )
        val imagePost = GrokImagePost(
            image = image,
            progress = progress,
            isInteractable = false,
            isImageEdit = false,
            postId = ImageContainer(id),
            prompt = request.prompt.ifEmpty { null },
            moderated = request.moderated,
            aspectRatio = null,
            thumbnailImageUrl = null,
            createdAt = null,
        )
        repo.putContainer(
            GrokMediaContainer(
                containerId = containerIdValue,
                isLiked = false,
                images = listOf(imagePost)
            )
        )
    }
}
