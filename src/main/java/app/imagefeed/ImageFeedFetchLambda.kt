/*
 * Runs ImageFeedRefreshLambda for uploadImagePath inside runCatchingWithContext with an empty
 * context, returning its outcome as a Result instead of letting failures propagate.
 */
package app.imagefeed

import flows.runCatchingWithContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

class ImageFeedFetchLambda(
    private val viewModel: FeedRepository,
    private val uploadImagePath: String
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(input: CoroutineScope): Result<Unit> {
        return runCatchingWithContext(
            EmptyCoroutineContext,
            ImageFeedRefreshLambda(input, this.viewModel, this.uploadImagePath)
        )
    }
}
