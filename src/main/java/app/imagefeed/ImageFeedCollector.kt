/*
 * Routes values from a flow into a FeedRepository, with the constructor index choosing how each
 * value is read: 0 sets the load state, 1 resets the repository when true, and any other index
 * treats the value as a server response. Blob responses are logged with their content hidden and
 * handed to a coroutine. JSON responses attach a job's image to the section mapped from their
 * request id and update that section's header by compare-and-set on sectionsState. Error responses
 * are mapped to an ErrorState, recorded in analytics and emitted as ImageGenerationFailed.
 */
package app.imagefeed

import app.feed.ErrorState
import app.feed.GeneratedImageSectionHeader
import app.feed.ImageGenerationFailed
import feedmodel.VisibilityState as LoadSelectionContinuation
import app.feed.Prompt
import app.feed.RequestId
import app.feedback.AnalyticsEvent
import image.args.ImageContainer
import image.args.Local
import app.json.BlobResponse
import app.json.ErrorResponse
import app.json.JsonResponse
import app.json.JsonResponseContract
import feedpost.ImageFeedPostId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logger2
import tracking.logEventWith

class ImageFeedCollector(
    private val viewModel: FeedRepository,
    private val index: Int
) : FlowCollector<Any?> {

    /**
     * Only a true value resets the repository; false does nothing, so a flow that keeps emitting
     * false never clears anything.
     */
    suspend fun refreshIfRequested(requested: Boolean) {
        if (!requested) {
            return
        }
        this.viewModel.reset()
    }

    override suspend fun emit(value: Any?) {
        val viewModel = this.viewModel
        // The index is fixed per instance, so one collector handles one kind of value; a value of
        // the wrong type for its index fails the cast with ClassCastException.
        when (index) {
            0 -> viewModel.loadState.value = value as LoadSelectionContinuation
            1 -> refreshIfRequested(value as Boolean)
            else -> {
                val response = value as JsonResponseContract
                when (response) {
                    is BlobResponse -> {
                        // When sinksFor gives null, the message is never built, so the copy and
                        // the string concatenation are skipped.
                        val sinks = Logger2.sinksFor(LogLevel.Debug)
                        if (sinks != null) {
                            // The blob content itself is never written to the log.
                            val blob = if (!response.blob.isBlank()) "redacted blob with content" else response.blob
                            val message = "updateWithImageResponse() called with: message = " +
                                response.copy(blob = blob)
                            for (sink in sinks) {
                                sink.debug("ImageGenerationRepository", message, null)
                            }
                        }
                        // launch returns at once, so emit does not wait for BlobResponseLambda to
                        // finish with the blob before the next value is collected.
                        viewModel.coroutineScope.launch(block = BlobResponseLambda(viewModel, response))
                    }
                    is JsonResponse -> {
                        val sinks = Logger2.sinksFor(LogLevel.Debug)
                        if (sinks != null) {
                            val message = "updateWithJsonResponse() called with: message = $response"
                            for (sink in sinks) {
                                sink.debug("ImageGenerationRepository", message, null)
                            }
                        }
                        val jobId = response.jobId
                        // An error status only records analytics with the job id; the section, the
                        // container and the header are left untouched.
                        if (response.currentStatus == "error") {
                            viewModel.analyticsRepository.trackTypedEvent(
                                AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_ERROR,
                                mapOf("job_id" to jobId), null
                            )
                        } else {
                            // Progress arrives as a percentage and is scaled to a fraction: 45
                            // becomes 0.45f, and a missing value becomes 0.0f.
                            val progress = (response.progress?.toFloat() ?: 0.0f) / 100
                            val store = viewModel.store
                            // If no section is recorded for this request id, the response is
                            // dropped after logging.
                            val sectionId = store.requestSections[response.requestId]
                            if (sectionId != null) {
                                ImageContainer(jobId.value)
                                // The job id serves both as the feed post id added to the section
                                // and as the key of the media container whose progress is updated.
                                val image = Local(jobId.value)
                                viewModel.addContainerToSection(sectionId, ImageFeedPostId(image.value))
                                viewModel.mediaRepository.updateContainerById(image, JsonProgressLambda(response, progress, 0))
                                // Retries until the section list is swapped without a concurrent change.
                                while (true) {
                                    val stateRef = viewModel.sectionsState
                                    val prev = stateRef.value
                                    var list = prev
                                    // If the section was removed in the meantime, sectionIndex is
                                    // -1 and prev is written back unchanged.
                                    val sectionIndex = list.indexOfFirst { it.id == sectionId }
                                    if (sectionIndex >= 0) {
                                        val section = list[sectionIndex]
                                        val header = section.content
                                        // A header whose prompt is revised is kept; otherwise the
                                        // header is replaced by one holding the response's prompt
                                        // marked as altered.
                                        if (header == null || !header.prompt.isRevised) {
                                            list = buildList {
                                                addAll(prev)
                                                set(
                                                    sectionIndex,
                                                    section.copy(
                                                        content = GeneratedImageSectionHeader(
                                                            Prompt(response.prompt, altered = true)
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // When the list was left as is, the swap still succeeds, so
                                    // the active section's request is still marked as answered.
                                    if (stateRef.compareAndSet(prev, list)) {
                                        // Completion runs only for the section that is the active
                                        // request, and only after the swap has landed, so anything
                                        // waiting on the completion sees the updated header.
                                        if (sectionId == store.activeRequest?.second) {
                                            store.complete(response.requestId)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResponse -> {
                        val analytics = viewModel.analyticsRepository
                        val sinks = Logger2.sinksFor(LogLevel.Warn)
                        if (sinks != null) {
                            val message = "Error response received: $response"
                            for (sink in sinks) {
                                sink.warn(null, "ImageGenerationRepository", message)
                            }
                        }
                        // Both mappings follow the declaration order of the enums.
                        val errorState = when (response.code.ordinal) {
                            0 -> ErrorState.INVALID_ARGUMENT
                            1 -> ErrorState.NETWORK_ERROR
                            2 -> ErrorState.IMAGE_QUERY_REJECTED
                            3 -> ErrorState.RATE_LIMIT_EXCEEDED
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // This mapping keys on ErrorState ordinals rather than names, so
                        // reordering ErrorState changes which analytics event is logged; ordinals
                        // 0 and 3 share IMAGE_GENERATION_OTHER_ERROR.
                        val event = when (errorState.ordinal) {
                            0 -> AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                            1 -> AnalyticsEvent.IMAGE_GENERATION_QUERY_REJECTED
                            2 -> AnalyticsEvent.IMAGE_GENERATION_RATE_LIMIT_EXCEEDED
                            3 -> AnalyticsEvent.IMAGE_GENERATION_OTHER_ERROR
                            else -> throw NoWhenBranchMatchedException()
                        }
                        analytics.logEventWith(event, "request_id" to response.requestId)
                        // Only a rejected query rewrites the active section's header: the text and
                        // revised flag are kept with the second Prompt argument set to true, and a
                        // section without a header gets an empty-text prompt.
                        if (errorState == ErrorState.IMAGE_QUERY_REJECTED) {
                            val section = viewModel.activeSection()
                            if (section != null) {
                                val header = section.content
                                val rejectedPrompt = if (header != null) {
                                    val prompt = header.prompt
                                    Prompt(prompt.text, true, prompt.isRevised)
                                } else {
                                    null
                                }
                                val prompt = rejectedPrompt ?: Prompt("", true)
                                viewModel.upsertSection(section.copy(content = GeneratedImageSectionHeader(prompt)))
                            }
                        }
                        // Every error response ends in an ImageGenerationFailed event, even when
                        // there is no active section to update.
                        viewModel.events.emit(ImageGenerationFailed(errorState))
                    }
                }
            }
        }
    }
}
