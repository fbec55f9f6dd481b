package app.imagefeed

import app.feed.FeedSectionId
import app.feed.RequestId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * The image generation's request state: the request being answered, the ids of requests whose
 * answers arrived, and whether a generation runs or more images were asked for meanwhile.
 */
class ImagePost {
    val isGenerating = MutableStateFlow(false)
    val loadMorePending = MutableStateFlow(false)

    /** The request being answered and its section; cleared by a reset. */
    @Volatile
    var activeRequest: Pair<RequestId, FeedSectionId>? = null

    /** Requests an answer has arrived for. */
    val completedRequestIds = MutableStateFlow<Set<RequestId>>(emptySet())

    /** The requests an answer has arrived for, as they change ([completedRequestIds]). */
    val updates: StateFlow<Set<RequestId>> get() = completedRequestIds

    /** The result each request ended with. */
    val requestResults = ConcurrentHashMap<RequestId, Result<Unit>>()

    /** The section each request fills. */
    val requestSections = ConcurrentHashMap<RequestId, FeedSectionId>()

    /** When each request was started, for the time to its first answer. */
    val startMarks = ConcurrentHashMap<RequestId, TimeMark>()

    /** Waiters for the first answer of a request. */
    val resultWaiters = ConcurrentHashMap<RequestId, CompletableDeferred<Unit>>()

    /** Makes [requestId] the active request, filling [sectionId], and marks a generation as running. */
    fun startRequest(requestId: String, sectionId: FeedSectionId) {
        val id = RequestId(requestId)
        requestSections[id] = sectionId
        startMarks[id] = TimeSource.Monotonic.markNow()
        activeRequest = id to sectionId
        isGenerating.value = true
    }

    /** True while [requestId] for [sectionId] is still the active request (no reset or newer request since). */
    fun isRequestActive(requestId: String, sectionId: FeedSectionId): Boolean =
        activeRequest == (RequestId(requestId) to sectionId)

    /** Records that an answer for [requestId] arrived: its waiter completes and the generation stops. */
    fun complete(requestId: RequestId) {
        requestResults[requestId] = Result.success(Unit)
        resultWaiters[requestId]?.complete(Unit)
        completedRequestIds.value = completedRequestIds.value + requestId
        if (activeRequest?.first == requestId) isGenerating.value = false
    }
}
