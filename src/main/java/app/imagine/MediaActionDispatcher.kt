package app.imagine

import image.args.ContainerId
import image.args.PostId
import outcome.Failure
import outcome.Outcome
import outcome.Success
import pellevo.DeleteMediaPostRequest

/** The media actions' calls on the back end's Media service. */
class MediaActionDispatcher(private val api: media.ApiClient) {
    suspend fun like(containerId: ContainerId): Outcome<Unit> = api.markLiked(containerId)

    /** Takes the like back: the post stays, hidden from the user's liked media. */
    suspend fun unlike(containerId: ContainerId): Outcome<Unit> =
        api.mediaCall("unlike_media_post") {
            it.DeleteMediaPost().execute(DeleteMediaPostRequest(id = containerId.value, is_hidden_for_client = true))
        }.unit()

    suspend fun deletePost(postId: PostId): Outcome<Unit> =
        api.mediaCall("delete_media_post", media.DeleteMediaPostLambda(postId)::invoke).unit()

    /** The share link of [postId] ([media.CreatePostLinkCall]). */
    suspend fun createShareLink(postId: PostId): Outcome<String> = media.CreatePostLinkCall(api, postId)()

    /** The Media service has no upscale call, so an HD copy can't be asked for. */
    suspend fun upscaleVideo(postId: PostId): Outcome<Unit> =
        Failure(UnsupportedOperationException("The media service offers no upscaling of ${postId.value}"))

    private fun Outcome<*>.unit(): Outcome<Unit> = when (this) {
        is Failure -> this
        is Success -> Success(Unit)
    }
}
