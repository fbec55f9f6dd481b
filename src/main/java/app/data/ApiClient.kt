package app.data

import app.feed.GrokMediaContainer
import app.post.PostRequest
import app.query.QueryRequest
import image.args.MediaContainer
import kotlinx.coroutines.withContext
import mapping.ComposeMediaMapper
import outcome.Failure
import outcome.Outcome
import outcome.Success
import pellevo.CreateMediaPostRequest
import pellevo.LikeMediaPostRequest
import pellevo.MediaPostType

/**
 * The like sync's network side: likes a container on the back end's Media service, or makes a new
 * container there (from an uploaded image or from a text prompt) and likes it, since what the user
 * makes is kept among the liked media.
 */
class ApiClient(private val media: media.ApiClient) {
    /** Likes the container [containerId]. */
    suspend fun subscribe(containerId: MediaContainer): Outcome<Unit> = withContext(media.dispatcher) {
        media.mediaCall("like_media_post") { it.LikeMediaPost().execute(LikeMediaPostRequest(id = containerId.value)) }
            .map { }
    }

    /** Makes a container from the uploaded image of [request]. */
    suspend fun post(request: PostRequest): Outcome<GrokMediaContainer> =
        create(CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, request.imageUrl, null, request.prompt))

    /** Makes a container whose video is generated from the text of [request]. */
    suspend fun post(request: QueryRequest): Outcome<GrokMediaContainer> =
        create(CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_VIDEO, null, null, request.text))

    private suspend fun create(request: CreateMediaPostRequest): Outcome<GrokMediaContainer> = withContext(media.dispatcher) {
        val post = when (val created = media.mediaCall("create_media_post") { it.CreateMediaPost().execute(request) }) {
            is Failure -> return@withContext created
            is Success -> created.value.post
                ?: return@withContext Failure(IllegalStateException("No post in the create response"))
        }
        val container = ComposeMediaMapper.toComposeProviderPeer(post = post, isModerated = false)
            ?: return@withContext Failure(IllegalStateException("Post ${post.id} has no media"))
        subscribe(MediaContainer(post.id)).map { container }
    }

    private inline fun <T, R> Outcome<T>.map(transform: (T) -> R): Outcome<R> = when (this) {
        is Failure -> this
        is Success -> Success(transform(value))
    }
}
