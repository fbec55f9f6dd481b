// Stand-in for the video generation back end (service pellevo.VideoGeneration): each request is answered with its generation's id, its progress and the video made for it.
package backend

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import pellevo.GenerateVideoRequest
import pellevo.MediaPost
import pellevo.MediaPostType
import pellevo.StreamingVideoGenerationResponse

/**
 * Streams one generation a request: a message naming it (`video_id`, with the post it animates),
 * progress at 25, 50 and 75 percent in the request's mode ("normal" when none), then the finished
 * video at 100 percent: `generated/<id>/video.mp4` and its thumbnail (relative to the asset host),
 * with the prompt as the server keeps it (trimmed, spaces collapsed). A prompt holding one of
 * [blockedWords] is answered as moderated after the first message; a request without a parent
 * post is INVALID_ARGUMENT, and once [quota] generations have run the next is RESOURCE_EXHAUSTED.
 * With [media], each finished video is also kept there as a video post.
 */
class VideoGenerationBackend(server: GrpcRoutes, private val media: MediaBackend? = null) {
    /** Words that get a prompt moderated (compared without case). */
    val blockedWords: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Generations left; each request takes one. */
    val quota = AtomicInteger(Int.MAX_VALUE)

    /** The requests received, in order. */
    val requests: MutableList<GenerateVideoRequest> = java.util.Collections.synchronizedList(ArrayList())

    private val nextId = AtomicLong(1)

    init {
        server.streaming("/pellevo.VideoGeneration/GenerateVideo", GenerateVideoRequest.ADAPTER, StreamingVideoGenerationResponse.ADAPTER) { request, emit ->
            requests += request
            if (request.parent_post_id.isEmpty()) throw GrpcStatusException(GrpcStatusException.INVALID_ARGUMENT, "no parent_post_id")
            if (quota.getAndUpdate { if (it > 0) it - 1 else 0 } <= 0) {
                throw GrpcStatusException(GrpcStatusException.RESOURCE_EXHAUSTED, "video generation quota used up")
            }
            val id = "video-${nextId.getAndIncrement()}"
            val parent = request.parent_post_id
            emit(StreamingVideoGenerationResponse(video_id = id, parent_post_id = parent))
            val prompt = request.prompt.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")
            if (prompt.split(' ').any { word -> blockedWords.any { it.equals(word, ignoreCase = true) } }) {
                emit(StreamingVideoGenerationResponse(video_id = id, moderated = true, parent_post_id = parent))
                return@streaming
            }
            val mode = request.mode ?: "normal"
            for (percent in listOf(25, 50, 75)) {
                emit(StreamingVideoGenerationResponse(video_id = id, progress = percent, mode = mode, parent_post_id = parent))
            }
            val url = "generated/$id/video.mp4"
            val thumbnail = "generated/$id/thumbnail.jpg"
            emit(
                StreamingVideoGenerationResponse(
                    video_id = id, progress = 100, video_url = url, video_prompt = prompt, mode = mode,
                    thumbnail_image_url = thumbnail, parent_post_id = parent, video_post_id = id,
                ),
            )
            media?.posts?.put(
                id,
                MediaPost(
                    id = id, prompt = prompt, media_type = MediaPostType.MEDIA_POST_TYPE_VIDEO, media_url = url,
                    original_post_id = parent, mode = mode, thumbnail_image_url = thumbnail,
                ),
            )
        }
    }
}
