package app.media.actions

import app.feed.ActionRequest
import kotlinx.coroutines.CoroutineScope
import outcome.Failure

/** Likes the container of [request] on the back end. */
class ConversationComponent(
    private val owner: MediaActionHandler,
    private val request: ActionRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = owner.networkService.like(request.containerId)
        if (result is Failure) owner.fail("like", result.throwable, MediaActionError.LIKE_FAILED)
    }
}
