package app.imagefeed

import app.feed.RequestId
import kotlinx.coroutines.CompletableDeferred

/** Makes the waiter for a request's first answer, completed at once if that answer already arrived. */
class ResultWaiterFactory(private val state: ImagePost) {
    operator fun invoke(requestId: RequestId): CompletableDeferred<Unit> {
        val waiter = CompletableDeferred<Unit>()
        if (requestId in state.completedRequestIds.value) waiter.complete(Unit)
        return waiter
    }
}
