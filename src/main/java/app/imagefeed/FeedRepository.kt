/*
 * Keeps the image feed as a state flow of internal sections, publishes them as mapped public
 * sections, and sends text, scroll and reset requests over the connection. Text prompts go through
 * submitRequest, which registers a result waiter, sends the request and, only on success, adds a
 * section keyed by the request id and starts tracking it in imageGenState. loadMore2 hands off to
 * the API when no section has content; otherwise it sends a SCROLL request for the last non-preset
 * section and waits, up to three attempts, for its id among imageGenState's completed ids. reset
 * clears that shared state before sending a RESET request.
 */
package app.imagefeed

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.flow.Connection
import feedapi.ApiClient
import app.connection.FeedConnectionManager
import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import app.feed.Prompt
import app.feed.RequestId
import feedmodel.VisibilityState
import feedpost.ImageFeedPostId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import logging.LogLevel
import logging.Logger
import grok.media.GrokMediaContainerRepository as MediaContainerRepository
import app.imagefeed.GenerationExpiry as ContentRenderer
import requestmodel.RequestPayload
import requestmodel.RequestSource
import requests.createRequest
import requests.requestOf
import retry.RetryBackoff
import tracking.trackWithProperties
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps the image feed sections and sends image generation requests
 * (text prompts, scroll "load more" requests and resets) over the [Connection].
 */
class FeedRepository(
    val api: ApiClient,
    val connection: Connection,
    val cacheHolder: CacheHolder,
    val analyticsRepository: FeedbackReporter,
    val coroutineContext: CoroutineContext,
    val connectionManager: FeedConnectionManager,
    val mediaRepository: MediaContainerRepository,
    feedConfig: FeedConfig,
) : ImageFeedRepository {
    /**
     * Request state shared by loadMore2, reset and submitRequest: the generating flag, the pending
     * load-more flag, completed ids, result waiters and per-request maps.
     */
    val imageGenState = ImagePost()

    /** The generation's request state ([imageGenState]), under the name the feed's lambdas use. */
    val store: ImagePost get() = imageGenState
    /**
     * Internal source of truth for the feed; every change here goes through update so concurrent
     * writers do not overwrite each other.
     */
    val sectionsState =
        MutableStateFlow<List<InternalFeedSection>>(emptyList())
    /**
     * Conversion runs on feedConfig.dispatcher; WhileSubscribed(5000) keeps the upstream running
     * for 5 seconds after the last collector leaves, and collectors see an empty list until the
     * first mapping completes.
     */
    override val sections = sectionsState
        .map { internalSections -> feedConfig.toFeedSections(internalSections) }
        .flowOn(feedConfig.dispatcher)
        .stateIn(feedConfig.scope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its other
     * children.
     */
    val coroutineScope =
        CoroutineScope(coroutineContext + SupervisorJob())

    /** The scope the feed's own work (such as following the preset source) runs in: [coroutineScope]. */
    val scope: CoroutineScope get() = coroutineScope
    val loadState = MutableStateFlow(VisibilityState.Hidden)
    val loadStateFlow = loadState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted with no collector is lost.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow = events.asSharedFlow()
    override val generationEvents: kotlinx.coroutines.flow.Flow<Any> get() = eventFlow

    val taskQueue = com.google.android.gms.internal.play_billing.l(coroutineContext, ContentRenderer(this))

    val initialized = AtomicBoolean(true)

    /** Replaces the last section when it has the same id, else appends the section. */
    fun upsertSection(section: InternalFeedSection) {
        // update may rerun this lambda on contention, so it only builds new lists. Only the last
        // section is compared: [A, B] with B' gives [A, B'], but with A' gives [A, B, A'].
        sectionsState.update { sections ->
            if (sections.lastOrNull()?.id == section.id) {
                sections.dropLast(1) + section
            } else {
                sections + section
            }
        }
    }

    /** Adds a media container to the section with the given id, unless it is already there. */
    fun addContainerToSection(sectionId: FeedSectionId, postId: ImageFeedPostId) {
        // Quick read outside update to skip the write when the post is already there; the same
        // check is repeated inside update because the list may change in between.
        val section = sectionsState.value.find { it.id == sectionId }
        if (section != null && postId in section.mediaContainerIds) return
        sectionsState.update { sections ->
            val index = sections.indexOfFirst { it.id == sectionId }
            if (index >= 0 && postId !in sections[index].mediaContainerIds) {
                val updated =
                    sections[index].copy(mediaContainerIds = sections[index].mediaContainerIds + postId)
                // A new list replaces the old one, so the previous state value is never mutated.
                sections.toMutableList().apply { this[index] = updated }
            } else {
                // Unknown section id or a post already present leaves the list as it is.
                sections
            }
        }
    }

    /**
     * Returns the last InternalFeedSection, or null if there is none
     * or it is the PRESET_FEED_GROUP section.
     */
    fun getActiveSection(): InternalFeedSection? {
        val section = sectionsState.value.lastOrNull()
        // The preset section never receives load-more requests, so loadMore2 treats this null as
        // nothing to do.
        if (section != null && section.id == FeedSectionId("PRESET_FEED_GROUP")) return null
        return section
    }

    /** The section new requests go to: [getActiveSection]. */
    fun activeSection(): InternalFeedSection? = getActiveSection()

    /**
     * Checks if any InternalFeedSection carries generated content.
     * When false, loadMore delegates to [api].
     */
    fun hasMediaContent(): Boolean {
        // False for an empty list as well, which sends loadMore2 to the API path.
        return sectionsState.value.any { it.content != null }
    }

    /** Requests more generated images for the active section, retrying when no result arrives in time. */
    override suspend fun loadMore2(): Result<Unit> {
        // This path reports success right after api.loadMore returns, without waiting for any
        // result.
        if (!hasMediaContent()) {
            analyticsRepository.trackTypedEvent(
                AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES,
            )
            api.loadMore()
            return Result.success(Unit)
        }

        // Empty feed or preset last section: success with no request sent.
        val section = getActiveSection() ?: return Result.success(Unit)
        val prompt = section.content?.prompt
        // A prompt marked completeRender has nothing more to load.
        if (prompt != null && prompt.completeRender) return Result.success(Unit)

        val loading = imageGenState.isGenerating.value
        if (loading) {
            // A generation is running; remember that more images were asked for.
            imageGenState.loadMorePending.value = true
            return Result.success(Unit)
        }

        analyticsRepository.trackTypedEvent(
            AnalyticsEvent.IMAGE_FEED_LOAD_MORE_IMAGES,
        )
        // This call serves any earlier deferred request, so the pending flag is cleared before
        // sending.
        imageGenState.loadMorePending.value = false
        // One id for all attempts, so a completion caused by any attempt's send satisfies the
        // wait.
        val requestId = UUID.randomUUID().toString()
        val sectionId = section.id
        Logger.writersFor(LogLevel.Debug)?.let { writers ->
            val message = "loadMore() called with: feedSectionId = $sectionId. requestId: $requestId."
            for (writer in writers) {
                writer.d("ImageGenerationRepository", message, null)
            }
        }
        // Registered before the loop because every attempt first checks isRequestActive for this
        // id and section and stops with a CancellationException failure once it reports false.
        imageGenState.startRequest(requestId, sectionId)
        // The same SCROLL event is resent on every attempt; the description is null when the
        // section has no prompt.
        val event = createRequest(RequestSource.SCROLL, prompt?.description, null, requestId)
        val backoff = RetryBackoff()
        // Three attempts in total: two inside repeat, each followed by a backoff delay after a
        // timeout, then a final one without delay, so at most three sends and 9 seconds of waiting
        // plus two backoff delays.
        val maxAttempts = 3

        // Every attempt but the last waits for a backoff delay before the next one.
        repeat(maxAttempts - 1) { attempt ->
            Logger.writersFor(LogLevel.Debug)?.let { writers ->
                val message = "loadMore for requestId $requestId, feedSectionId $sectionId. attempt: $attempt"
                for (writer in writers) {
                    writer.d("ImageGenerationRepository", message, null)
                }
            }
            if (!imageGenState.isRequestActive(requestId, sectionId)) {
                return Result.failure(
                    CancellationException("Image generation reconnection retry cancelled")
                )
            }
            val sent = connection.send(event)
            // Send failures end the call at once; only timeouts are retried.
            if (sent.isFailure) return sent
            val timeout = 3.seconds
            // withTimeoutOrNull yields null once 3 seconds pass, which is turned into a failure;
            // first returns as soon as the set contains this request id.
            val result = withTimeoutOrNull(timeout) {
                imageGenState.completedRequestIds.first(ContainsIdLambda(requestId)::invoke)
                Result.success(Unit)
            } ?: Result.failure(RuntimeException("Time out after $timeout"))
            if (result.isSuccess) return result
            // Reached only after a timed-out attempt.
            delay(backoff.nextDelayMillis())
        }

        Logger.writersFor(LogLevel.Debug)?.let { writers ->
            val message = "loadMore for requestId $requestId, feedSectionId $sectionId. attempt: ${maxAttempts - 1}"
            for (writer in writers) {
                writer.d("ImageGenerationRepository", message, null)
            }
        }
        if (!imageGenState.isRequestActive(requestId, sectionId)) {
            return Result.failure(
                CancellationException("Image generation reconnection retry cancelled")
            )
        }
        val sent = connection.send(event)
        if (sent.isFailure) return sent
        val timeout = 3.seconds
        // The final attempt's outcome, success or timeout failure, is returned as it is.
        return withTimeoutOrNull(timeout) {
            imageGenState.completedRequestIds.first(ContainsIdLambda(requestId)::invoke)
            Result.success(Unit)
        } ?: Result.failure(RuntimeException("Time out after $timeout"))
    }

    /**
     * Resets the generation state without disconnecting and
     * sends a RESET request on the connection.
     */
    override suspend fun reset(): Result<Unit> {
        // The API is reset first; the local state is cleared after it.
        api.reset()
        imageGenState.isGenerating.value = false
        imageGenState.loadMorePending.value = false
        imageGenState.activeRequest = null
        // Retries the swap until the completed set is replaced by an empty one without a
        // concurrent change slipping in; the two maps are cleared only after that succeeds.
        while (true) {
            val current = imageGenState.completedRequestIds.value
            if (imageGenState.completedRequestIds.compareAndSet(current, emptySet())) {
                imageGenState.requestResults.clear()
                imageGenState.requestSections.clear()
                break
            }
        }
        // Sent last, so local state is already cleared even if this send fails; the send result is
        // returned.
        val resetEvent = requestOf(RequestPayload(RequestSource.RESET))
        return connection.send(resetEvent)
    }

    /**
     * Sends a text prompt on the current Connection.
     */
    override suspend fun sendTextPrompt(prompt: String, withPrompt: Boolean): Result<FeedSectionId> {
        // This id becomes both the request id and the new section's id.
        val promptId = UUID.randomUUID().toString()
        analyticsRepository.trackWithProperties(
            AnalyticsEvent.IMAGE_FEED_TEXT_SENT,
            "prompt" to prompt,
            "request_id" to promptId
        )
        // withPrompt is passed on as openScrollAction.
        return submitRequest(prompt, RequestSource.TEXT, withPrompt, promptId)
    }

    /**
     * Shared request submission logic.
     * On success, registers a new section whose id is the request id.
     */
    suspend fun submitRequest(
        description: String,
        source: RequestSource,
        openScrollAction: Boolean,
        reason: String,
    ): Result<FeedSectionId> {
        // reason serves as the request id throughout this method.
        val usage = createRequest(source, description, openScrollAction, reason)
        // Registered before sending; computeIfAbsent keeps an existing waiter for the same id, and
        // the waiter stays even if the send fails.
        imageGenState.resultWaiters.computeIfAbsent(RequestId(reason), ResultWaiterFactory(imageGenState)::invoke)
        // The block runs only on a successful send; a failed send returns its failure and adds no
        // section.
        return connection.send(usage).map {
            val section = InternalFeedSection(
                id = FeedSectionId(reason),
                content = GeneratedImageSectionHeader(
                    Prompt(description)
                ),
                mediaContainerIds = emptyList()
            )
            // If the last section already has this id, it is replaced rather than duplicated.
            upsertSection(section)
            // Tracking starts with the section id equal to the request id, the pair
            // isRequestActive later compares against.
            imageGenState.startRequest(reason, FeedSectionId(reason))
            FeedSectionId(reason)
        }
    }

}
