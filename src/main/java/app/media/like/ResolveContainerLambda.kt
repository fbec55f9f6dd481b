package app.media.like

import app.result.ApiResult
import image.args.ContainerId
import image.args.Local
import image.args.MediaContainer
import app.post.PostRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Gives the server container of [containerId], liked: a server id is liked through [repository]
 * (optimistically, reverted on failure); a local id is posted from its stored image (the uploaded
 * one) through [repository], which waits for the server id instead while it is being posted.
 * [continuation] is the decompiled form's slot and is not used.
 */
class ResolveContainerLambda(
    private val containerId: ContainerId,
    private val repository: SyncManager,
    @Suppress("unused") private val continuation: Any? = null,
) : suspend (CoroutineScope) -> ApiResult<MediaContainer> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<MediaContainer> =
        when (containerId) {
            is MediaContainer -> repository.subscribe(containerId)
            is Local -> repository.fetchContainer(
                containerId,
                PostRequest(repository.store.getContainer(containerId)?.images?.firstOrNull()?.image?.url.orEmpty()),
            )
        }
}
