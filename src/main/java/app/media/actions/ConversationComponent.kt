package app.media.actions

import app.feed.ActionRequest
import image.args.MediaContainer
import kotlinx.coroutines.CoroutineScope
import outcome.Failure

/**
 * Likes the container of [request]: a server container through the like repository, which shows
 * the like at once and takes it back if the back end refuses it; any other id directly.
 */
class ConversationComponent(
    private val owner: MediaActionHandler,
    private val request: ActionRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = request.containerId
        val result = if (id is MediaContainer) owner.likeRepository.subscribe(id) else owner.networkService.like(id)
        if (result is Failure) owner.fail("like", result.throwable, MediaActionError.LIKE_FAILED)
    }
}
