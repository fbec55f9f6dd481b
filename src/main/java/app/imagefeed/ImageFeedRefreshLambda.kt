package app.imagefeed

import kotlinx.coroutines.CoroutineScope
import zh.r

class ImageFeedRefreshLambda(
    private val scope: CoroutineScope,
    private val viewModel: FeedRepository,
    private val activeId: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Applies a RequestIdLambda keyed by activeId to store.updates.
        this.viewModel.store.updates.r(RequestIdLambda(this.activeId))
    }
}
