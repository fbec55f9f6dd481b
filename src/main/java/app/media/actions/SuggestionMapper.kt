package app.media.actions

import app.feed.ActionRequest
import kotlinx.coroutines.CoroutineScope
import outcome.Failure

/** Takes back the like of the container of [request] on the back end, then on the device. */
class SuggestionMapper(
    private val owner: MediaActionHandler,
    private val request: ActionRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = owner.networkService.unlike(request.containerId)
        if (result is Failure) owner.fail("unlike", result.throwable, MediaActionError.LIKE_FAILED)
        else owner.likeRepository.removeContainer(request.containerId)
    }
}
