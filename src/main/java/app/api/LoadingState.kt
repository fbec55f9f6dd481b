package app.api

import app.feed.GrokMediaContainer
import image.args.MediaContainer
import kotlinx.coroutines.CoroutineScope
import result.Result2

/**
 * The block that loads one media container through [service]; the store runs it on the
 * service's dispatcher. [unused] is the slot the compiled lambda kept for its continuation.
 */
class LoadingState(
    private val service: ApiClient,
    private val id: MediaContainer,
    @Suppress("unused") private val unused: Any?,
) : suspend (CoroutineScope) -> Result2<GrokMediaContainer> {
    override suspend fun invoke(scope: CoroutineScope): Result2<GrokMediaContainer> = service.getContainer(id)
}
