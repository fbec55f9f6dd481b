package media

import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.google.android.gms.internal.measurement.n2_2
import outcome.Failure
import outcome.Outcome
import outcome.Success
import app.feed.GrokMediaContainer
import image.args.ContainerId
import mapping.ComposeMediaMapper
import pellevo.LikeMediaPostRequest
import sources.MediaSource
import pellevo.MediaClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The media network data source: runs calls on the back end's Media service, after making sure
 * of the stored sign-in ([authInit]; none for tests). Failures of the call come back as Failure.
 * Callers run its calls on [dispatcher].
 */
class ApiClient(
    private val mediaClient: MediaClient,
    private val authInit: AuthInitUseCase?,
    private val reporter: FeedbackReporter,
    val dispatcher: CoroutineContext = Dispatchers.IO,
) {
    /** One Media call, named [eventName] in analytics. */
    suspend fun <R> mediaCall(eventName: String, call: suspend (MediaClient) -> R): Outcome<R> =
        when (val answer = n2_2.A0(mediaClient, authInit, reporter, eventName, call)) {
            is result.Success -> Success(answer.value)
            is result.Failure -> Failure(answer.error)
        }

    /**
     * Makes a new media post from [source] and gives it as a container; a response without a post,
     * or a post without media, is a Failure.
     */
    suspend fun likeContainer(source: MediaSource): Outcome<GrokMediaContainer> =
        when (val created = mediaCall("create_media_post", CreateMediaPostLambda(source)::invoke)) {
            is Failure -> created
            is Success -> created.value.post
                ?.let { post -> ComposeMediaMapper.toComposeProviderPeer(post = post, isModerated = false) }
                ?.let { Success(it) }
                ?: Failure(IllegalStateException("No media post in ${created.value}"))
        }

    /** Marks the container [containerId] as liked on the back end. */
    suspend fun markLiked(containerId: ContainerId): Outcome<Unit> =
        when (val liked = mediaCall("like_media_post") { it.LikeMediaPost().execute(LikeMediaPostRequest(id = containerId.value)) }) {
            is Failure -> liked
            is Success -> Success(Unit)
        }
}
