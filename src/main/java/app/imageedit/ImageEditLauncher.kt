/*
 * Starts an image edit for a container: it resolves the container on the SyncManager's dispatcher,
 * logs the prompt to analytics, then launches the work in the tracker's scope and stores the job
 * in the tracker's map under that container. An existing job for the same container is cancelled
 * and removed before the new one is launched. requestEventSink exposes requestEvents read-only.
 */
package app.imageedit

import analytics.logEvent
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import app.media.like.ResolveContainerLambda
import app.media.like.SyncManager
import grok.media.GrokMediaContainerRepository
import image.args.ContainerId
import image.args.ContainerPostId
import image.args.PostId
import image.args.UnresolvedPostId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger2
import network.ImageEditNetworkService
import outcome.valueOrNull

class ImageEditLauncher(
    val imageEditNetworkService: ImageEditNetworkService,
    val mediaDataStore: GrokMediaContainerRepository,
    val requestTracker: ActiveRequestTracker,
    val grokAnalytics: FeedbackReporter,
    val mediaLikeRepository: SyncManager,
    val coroutineScope: CoroutineScope
) {

    /**
     * Without replay, values emitted while no one subscribes are dropped; emit suspends, and
     * tryEmit returns false, only once 10 values are waiting for a slow subscriber.
     */
    val requestEvents = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val requestEventSink = requestEvents.asSharedFlow()

    suspend fun startImageEdit(containerId: ContainerId, postId: PostId, sourceUrl: String, imagePrompt: String) {
        // If the container cannot be resolved, the method returns before logging or launching
        // anything.
        val container = withContext(mediaLikeRepository.dispatcher, ResolveContainerLambda(containerId, mediaLikeRepository)).valueOrNull() ?: return

        // An unresolved post id is replaced by the one of the resolved container
        val finalPostId = if (postId is UnresolvedPostId) ContainerPostId(container.id) else postId

        // The logged post id is the final one, so an unresolved id shows up as the
        // container-derived id.
        grokAnalytics.logEvent(AnalyticsEvent.IMAGE_EDIT_PROMPT_SENT, *arrayOf("prompt" to imagePrompt, "reference_image_post_id" to finalPostId.value))

        val drivenFlow = OpeningHoursFormat(this, sourceUrl, imagePrompt, container, finalPostId)

        // Only one edit may run per container: cancel the one already running
        val activeRequests = requestTracker.activeRequests
        if (activeRequests.containsKey(container)) {
            val sinks = Logger2.sinksFor(LogLevel.Debug)
            if (sinks != null) {
                val message = "Cancelling existing image edit for $container to start new one"
                for (sink in sinks) {
                    sink.log("ImageEditActiveRequestTracker", message, null)
                }
            }
            // Cancelling first keeps two edits for the same container from running at once.
            activeRequests[container]?.cancel(null)
            activeRequests.remove(container)
        }

        val job = EntitySpan(drivenFlow, requestTracker, container)

        // The job runs in requestTracker.scope, not in coroutineScope, so that scope decides how
        // long it lives.
        activeRequests[container] = requestTracker.scope.launch(block = job)
    }
}
