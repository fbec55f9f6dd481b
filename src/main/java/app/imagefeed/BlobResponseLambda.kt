package app.imagefeed

import app.json.BlobResponse
import app.json.toGenerationRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Puts a socket blob answer into the feed through the repository's [handle]: the image's data is
 * written to the app's image cache, and the job's media container is created or updated and joins
 * its request's section.
 */
class BlobResponseLambda(
    private val repository: FeedRepository,
    private val response: BlobResponse,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.handle(response.toGenerationRequest())
    }
}
