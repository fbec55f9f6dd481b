package app.media.like

import app.result.ApiResult
import image.args.ContainerId
import image.args.Local
import image.args.MediaContainer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

/**
 * Gives the server container of [containerId], liked: a server id is liked through [repository]
 * (optimistically, reverted on failure); a local id waits (up to 10 seconds) for the server id its
 * post gets. [continuation] is the decompiled form's slot and is not used.
 */
class ResolveContainerLambda(
    private val containerId: ContainerId,
    private val repository: SyncManager,
    @Suppress("unused") private val continuation: Any? = null,
) : suspend (CoroutineScope) -> ApiResult<MediaContainer> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<MediaContainer> =
        when (containerId) {
            is MediaContainer -> repository.subscribe(containerId)
            is Local -> repository.fetcher.fetchWithTimeout(containerId, 10.seconds)
        }
}
