package app.video.work

import androidx.work.WorkInfo
import androidx.work.WorkQuery
import app.feed.GrokVideoPost
import app.util2.replaceFirstMatching
import urls.resolveUrl
import flows.observe
import grok.media.GrokMediaContainerRepository
import image.args.ContainerId
import image.args.ImagePostId
import json.JsonSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.serialization.SerializationException
import logging.LogLevel
import logging.Logger
import caldaza.FailedVideoGenerationResult
import caldaza.SuccessfulVideoGenerationResult
import caldaza.VideoGenerationResult as WorkResult
import caldaza.VideoGenerationWorkCache as WorkStore
import work.WorkScope

/**
 * Observes WorkManager status for video generation jobs and folds their results
 * into [GrokMediaContainerRepository].
 *
 * Pending containers live in [FeedbackEvent.pending] (keyed by ContainerId); the
 * [activeWorkUuids] map holds, per container, the worker whose result is accepted.
 */
class VideoGenerationWorkObserver(
    val scope: WorkScope,
    val repository: GrokMediaContainerRepository,
    val workStore: WorkStore,
    private val state: FeedbackEvent,
    val coroutineScope: CoroutineScope,
    private val coroutineContext: CoroutineDispatcher,
) {
    /**
     * One collector job per container; an entry is removed and cancelled once its work reaches a
     * terminal state.
     */
    private val observerJobs = mutableMapOf<ContainerId, Job>()
    val activeWorkUuids = mutableMapOf<ContainerId, String>()

    /** The job of each container that the repository follows for its progress events. */
    val pendingWork = mutableMapOf<ContainerId, Job>()

    /** The dispatcher the observing jobs run on. */
    val dispatcher: CoroutineDispatcher get() = coroutineContext

    init {
        // Follows the work of every container whose video generation is still pending.
        workStore.progressUpdates.observe(coroutineScope + coroutineContext) {
            // Iterates over a copy of the keys, because processed containers are removed from
            // state.pending.
            for (containerId in state.pending.keys.toList()) {
                // Skips containers that already have a collector, so one container never gets two.
                if (containerId in observerJobs) continue
                observerJobs[containerId] = coroutineScope.launch(coroutineContext) {
                    scope.workInfosFlow(createWorkQuery(containerId)).collect { workInfos ->
                        for (workInfo in workInfos) {
                            val workUuid = workInfo.tags.firstOrNull { it.startsWith("uuid:") }?.removePrefix("uuid:") ?: workInfo.id.toString()
                            // The first worker UUID seen for a container becomes the accepted one.
                            // Results from any other worker are dropped as stale until this entry
                            // is cleared after processing.
                            activeWorkUuids.getOrPut(containerId) { workUuid }
                            onWorkInfoChanged(
                                workInfo,
                                containerId,
                                workUuid,
                                onResult = { },
                                onComplete = { observerJobs.remove(containerId)?.cancel() },
                            )
                        }
                    }
                }
            }
        }
        // A running work's progress shows on the video it is making (its post id is the work's uuid), as
        // the progress collector (EventCollector kind 18) applies it; a replaced work's video is gone, so its updates change nothing.
        workStore.progressUpdates.observe(coroutineScope + coroutineContext) { update ->
            val containerId = state.pending.keys.firstOrNull { it.value == update.parentPostId.value } ?: return@observe
            repository.updateContainer(containerId) { container ->
                container.copy(videos = container.videos.map { if (it.postId == ImagePostId(update.uuid) && it.videoUrl == null) it.copy(progress = update.progress) else it })
            }
        }
    }

    /**
     * Handle a work-info state change. Terminal states (SUCCEEDED/FAILED/CANCELLED)
     * are processed and then [onComplete] runs; ENQUEUED/RUNNING are ignored and any
     * other state is logged as unexpected.
     */
    private suspend fun onWorkInfoChanged(
        workInfo: WorkInfo,
        containerId: ContainerId,
        workUuid: String,
        onResult: suspend (WorkResult) -> Unit,
        onComplete: suspend () -> Unit,
    ) {
        // The message is built only when sinksFor returns sinks for this level.
        Logger.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "Handling work state ${workInfo.state} for parentPostId=${containerId.value}, workUuid=$workUuid"
            for (sink in sinks) sink.debug(TAG, message, null)
        }
        when (workInfo.state) {
            // Non-terminal states return without calling onComplete, so the collector keeps
            // running.
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> return
            WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> Unit
            else -> {
                Logger.sinksFor(LogLevel.Warn)?.let { sinks ->
                    val message = "Unexpected work state ${workInfo.state} for parentPostId=${containerId.value}"
                    for (sink in sinks) sink.warn(null, TAG, message)
                }
                return
            }
        }

        // onComplete runs after missing results as well, but not after stale ones, so the
        // container's collector keeps running for its active worker.
        val isStale = activeWorkUuids[containerId] != workUuid
        processWorkResult(workInfo, containerId, workUuid, onResult)
        if (!isStale) onComplete()
    }

    /**
     * Parse the serialised WorkResult from [workInfo], then apply it to the
     * repository, hand it to [onResult] and clean up the observer state.
     */
    private suspend fun processWorkResult(
        workInfo: WorkInfo,
        containerId: ContainerId,
        workUuid: String,
        onResult: suspend (WorkResult) -> Unit,
    ) {
        // Ignore results from a worker that is no longer the container's active one.
        if (activeWorkUuids[containerId] != workUuid) {
            Logger.sinksFor(LogLevel.Debug)?.let { sinks ->
                val message = "Ignoring stale result for parentPostId=${containerId.value}, workUuid=$workUuid, activeUuid=${activeWorkUuids[containerId]}"
                for (sink in sinks) sink.debug(TAG, message, null)
            }
            return
        }

        // A missing key and undecodable JSON both leave workResult null and take the no-result
        // path below.
        val json = workInfo.outputData.getString("output_result")
        val workResult: WorkResult? = if (json != null) {
            try {
                JsonSettings.decode(json, WorkResult.serializer())
            } catch (e: SerializationException) {
                Logger.error("VideoGenerationWorkInfo", e) { "Failed to decode WorkResult" }
                null
            }
        } else {
            null
        }

        if (workResult === null) {
            Logger.warn(TAG, null, null) {
                "No WorkResult in output data for parentPostId=${containerId.value}, workUuid=$workUuid, state=${workInfo.state}"
            }
            // With no result, the worker UUID is used as the post id to remove.
            repository.removePost(parentPostId = containerId, postId = ImagePostId(workUuid))
            activeWorkUuids.remove(containerId)
            state.pending.remove(containerId)
            return
        }
        Logger.sinksFor(LogLevel.Debug)?.let { sinks ->
            val message = "Extracted ${if (workResult is SuccessfulVideoGenerationResult) "success" else "failure"} result from WorkManager for parentPostId=${containerId.value}"
            for (sink in sinks) sink.debug(TAG, message, null)
        }

        when (workResult) {
            is SuccessfulVideoGenerationResult -> {
                // The existing post is looked up only to carry over its referenceImagePostId. This
                // is null when the container or the post is absent.
                val post = repository.getContainer(containerId)?.videos?.find { it.postId == ImagePostId(workResult.uuid) }
                // The worker reports no mode or aspect ratio: the generating post's are kept.
                val updatedPost = GrokVideoPost(
                    workResult.videoUrl,
                    workResult.hdUrl,
                    post?.mode,
                    workResult.length.toFloat(),
                    workResult.originalPrompt,
                    workResult.thumbnailUrl?.let { resolveUrl(it) },
                    1.0f,
                    post?.aspectRatio,
                    ImagePostId(workResult.uuid),
                    null,
                    post?.referenceImagePostId,
                )
                val postId = ImagePostId(workResult.uuid)
                // Replace the generated post inside its container.
                repository.containers.update { containers ->
                    val updated = containers.toMutableMap()
                    val container = updated[containerId]
                    // If the container is already gone, the map is returned unchanged.
                    if (container != null) {
                        updated[containerId] = container.copy(
                            videos = container.videos.replaceFirstMatching({ it.postId == postId }, updatedPost),
                        )
                    }
                    updated
                }
            }
            is FailedVideoGenerationResult -> {
                val container = repository.getContainer(containerId)
                // Drop the whole container when the failed post was its only content.
                if (container != null) {
                    // Example: a container with 0 images and 2 videos loses only the failed post.
                    // With 0 images and 1 video, the whole container is removed.
                    if (container.images.count() > 0 || container.videos.count() > 1) {
                        repository.removePost(parentPostId = containerId, postId = ImagePostId(workResult.uuid))
                    } else {
                        repository.removeContainer(containerId)
                    }
                }
            }
        }

        // onResult sees the result only after the repository has been updated.
        onResult(workResult)

        // Clearing the active UUID lets the next worker seen for this container be accepted.
        activeWorkUuids.remove(containerId)
        state.pending.remove(containerId)
    }

    /**
     * Selects work by the tag "video_gen_<containerId>". Terminal states are included so that
     * their results reach onWorkInfoChanged.
     */
    private fun createWorkQuery(containerId: ContainerId): WorkQuery =
        WorkQuery.Builder.fromTags(listOf("video_gen_${containerId.value}"))
            .addStates(
                listOf(
                    WorkInfo.State.ENQUEUED,
                    WorkInfo.State.RUNNING,
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED,
                )
            )
            .build()

    companion object {
        private const val TAG = "VideoGenerationWorkObserver"

        /** The query of [observer] for the work of [containerId]. */
        fun createWorkQuery(observer: VideoGenerationWorkObserver, containerId: ContainerId): WorkQuery =
            observer.createWorkQuery(containerId)
    }
}
