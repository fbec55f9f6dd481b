package app.data

import app.feed.GrokMediaContainer
import app.post.PostRequest
import app.query.QueryRequest
import image.args.MediaContainer
import kotlinx.coroutines.withContext
import media.LikeContainerLambda
import outcome.Outcome
import sources.ImageMediaSource

/**
 * The like sync's network side: likes a container on the back end's Media service, or makes a new
 * container there (from an uploaded image or from a text prompt) and likes it, since what the user
 * makes is kept among the liked media.
 */
class ApiClient(private val media: media.ApiClient) {
    /** Likes the container [containerId]. */
    suspend fun subscribe(containerId: MediaContainer): Outcome<Unit> = withContext(media.dispatcher) { media.markLiked(containerId) }

    /** Makes a container from the uploaded image of [request] and likes it. */
    suspend fun post(request: PostRequest): Outcome<GrokMediaContainer> =
        withContext(media.dispatcher) { LikeContainerLambda(media, ImageMediaSource(request.imageUrl))() }

    /** Makes a container whose video is generated from the text of [request] and likes it. */
    suspend fun post(request: QueryRequest): Outcome<GrokMediaContainer> =
        withContext(media.dispatcher) { LikeContainerLambda(media, sources.QueryRequest(request.text))() }
}
