package app.api

import app.feed.GrokMediaContainer
import image.args.MediaContainer
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import mapping.ComposeMediaMapper
import pellevo.GetMediaPostRequest
import pellevo.MediaClient
import result.Failure
import result.Result2
import result.Success

/**
 * The media container store's network side: reads one media container from the back end's
 * Media service. Calls run on [dispatcher].
 */
class ApiClient(private val mediaClient: MediaClient, val dispatcher: CoroutineContext) {
    /** The container of the post [id], or a Failure when the call fails or gives no showable post. */
    suspend fun getContainer(id: MediaContainer): Result2<GrokMediaContainer> {
        val response = try {
            mediaClient.GetMediaPost().execute(GetMediaPostRequest(id = id.value, with_container_only = true))
        } catch (e: IOException) {
            return Failure("Failed to fetch media container ${id.value}", e)
        }
        val post = response.post
            ?: return Failure(null, IllegalStateException("No post in response for ${id.value}"))
        val container = ComposeMediaMapper.toComposeProviderPeer(post = post, isModerated = false)
            ?: return Failure(null, IllegalStateException("Post ${id.value} has no media"))
        return Success(container)
    }
}
