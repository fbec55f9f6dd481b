package app.imagefeed

import kotlinx.coroutines.CoroutineScope
import zh.r

class ImageFeedRefreshLambda(
    private val scope: CoroutineScope,
    private val viewModel: FeedRepository,
    private val activeId: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Waits until store.updates holds activeId, that is until an answer for that request arrived.
        this.viewModel.store.updates.r(RequestIdLambda(this.activeId))
    }
}
