/*
 * Starts video generation through WorkManager and turns the errors reported by the running work
 * into GenerationError events on inputFlow. A text request first resolves a container through
 * SyncManager; every request then goes through enqueue. enqueue stores the VideoGenerationInput in
 * the input cache under a uuid, queues one unique worker per container, and may put a placeholder
 * video into the container state. The shared VideoGenerationWorkObserver holds per-container
 * state: the observing coroutine in pendingWork and the current uuid in activeWorkUuids. A new
 * request for the same container replaces both the queued work and its observer.
 */
package app.video.work

import ai.x.grom.image.work.VideoGenerationWorker
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import app.feed.GenerationError
import app.feed.VideoGenerationContract.VideoGenerationError.Other as GenericError
import app.feed.VideoGenerationContract.VideoGenerationError.Moderated as ModerationError
import app.feed.VideoGenerationContract.VideoGenerationError.RateLimitExceeded as RateLimitError
import imagine.VideoGenerationInput
import app.feed.GrokVideoPost as VideoPost
import app.util2.replaceFirstMatching
import config.ConfigHolder
import config.userId
import entry.EntryPoint
import generation.InputCache
import generation.ProgressError
import generation.ProgressEvent
import generation.ProgressIdle
import image.args.ContainerId
import image.args.PostId
import image.args.Prompt
import image.args.TextPrompt
import image.args.VideoPostId
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logging
import provider.DatabaseProvider
import provider.DatabaseProviderImpl
import outcome.Failure
import outcome.Result2
import outcome.Success
import app.media.like.SyncManager

/**
 * Repository for video generation.
 * Resolves a container for text prompts and enqueues video generation work.
 */
class VideoGenerationRepository(
    private val databaseProvider: DatabaseProvider,
    private val currentUser: ConfigHolder,
    private val inputCache: InputCache,
    private val workState: VideoGenerationWorkObserver,
    private val uploader: FeedbackEvent,
    private val resolver: SyncManager,
) {
    /**
     * Errors from observed work are emitted here; with no replay or buffer, an event is dropped
     * when no one is collecting.
     */
    val inputFlow = MutableSharedFlow<GenerationError>()

    /** The votes given on the user's videos, as each is asked for (dropped when nobody listens). */
    val voteResult = MutableSharedFlow<VoteResult>()

    /**
     * Start video generation from a text prompt.
     * 1. Resolve a container from the text prompt.
     * 2. Enqueue video generation for that container.
     */
    suspend fun startGeneration(
        inputText: String,
        postId: EntryPoint,
        instructions: Int,
    ): Result2<ContainerId> {
        // Step 1: Resolve a container from the text prompt
        val resolved = resolver.post(inputText)
        // A failed resolve is returned unchanged and nothing is enqueued.
        when (resolved) {
            is Failure -> return resolved
            is Success -> {
                val token: ContainerId = resolved.value
                // The useContainerId flag makes enqueue reuse the container id as the work uuid
                // and skip the placeholder video; for example, container "c1" gives work name
                // video_generation_c1 and tag uuid:c1.
                val prompt = TextPrompt(inputText, useContainerId = true)
                enqueue(VideoGenerationInput(prompt, token, instructions, postId, useContainerId = true))
                // The message is only built and written when a logger list for the debug level is
                // returned.
                Logging.loggers(LogLevel.Debug)?.let { loggers ->
                    val message = "Started T2V generation for container: $token"
                    for (logger in loggers) {
                        logger.d("VideoGenerationRepository", message, null)
                    }
                }
                return Success(token)
            }
        }
    }

    /** A video from the text [inputText], as the imagine feed asks for it; [videoLength] in seconds. */
    suspend fun createVideo(inputText: String, postId: EntryPoint, videoLength: Int): Result2<ContainerId> =
        startGeneration(inputText, postId, videoLength)

    /**
     * Only a TextPrompt flagged with useContainerId keeps the container id as uuid; any other
     * prompt gets a random uuid and an optimistic placeholder video.
     */
    suspend fun submit(containerId: ContainerId, prompt: Prompt, postId: EntryPoint, instructions: Int, entryPoint: PostId) {
        var used = prompt is TextPrompt && prompt.useContainerId
        enqueue(VideoGenerationInput(prompt, containerId, instructions, postId, used, entryPoint))
    }

    /**
     * The work data carries only input_uuid and user_id, so the rest of the input exists only in
     * the cache entry keyed by that uuid.
     */
    private suspend fun enqueue(config: VideoGenerationInput) {
        val parentContainerId = config.containerId
        uploader.prepare(parentContainerId, config.useContainerId)

        // Reusing the container id means a repeat request for the same container overwrites the
        // same cache entry, while random uuids give each request its own entry.
        val inputUuid = if (config.useContainerId) config.containerId.value else UUID.randomUUID().toString()
        // Store the input under its uuid before the work is enqueued.
        inputCache.entries[inputUuid] = config
        Logging.loggers(LogLevel.Debug)?.let { loggers ->
            val message = "Stored input for work uuid=${inputUuid}, parentPostId=${config.containerId}"
            for (logger in loggers) {
                logger.d("VideoGenerationWorkCache", message, null)
            }
        }

        val req = OneTimeWorkRequestBuilder<VideoGenerationWorker>()
            .setInputData(
                workDataOf(
                    "input_uuid" to inputUuid,
                    "user_id" to currentUser.userId,
                )
            )
            .addTag("video_gen_${parentContainerId.value}")
            .addTag("uuid:$inputUuid")
            .run {
                // Expedited requests are used from Android 12 (API 31) on; when the expedited
                // quota runs out, the request runs as normal work instead of failing. Older
                // versions keep the builder unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                } else this
            }
            .build()

        // One unique name per container with REPLACE: a new request for the same container cancels
        // and replaces any unfinished earlier one.
        val workName = "video_generation_${parentContainerId.value}"

        // The WorkManager instance is taken from the provider of the concrete
        // DatabaseProviderImpl.
        val workManager = (databaseProvider as DatabaseProviderImpl).provider.get()
        val operation = workManager.enqueueUniqueWork(
            workName,
            ExistingWorkPolicy.REPLACE,
            req,
        )
        // Completes once the enqueue operation has finished.
        val enqueueJob = Job()
        // The listener runs on whatever thread completes the future, because the executor runs the
        // task directly.
        operation.result.addListener(
            { enqueueJob.complete() },
            Executor { it.run() },
        )

        val progressCollector: suspend (ProgressEvent) -> Unit = { event ->
            when (event) {
                is ProgressIdle -> { /* no-op */ }
                is ProgressError -> {
                    val reason = event.code
                    // A "rate_limit" code gives a fresh RateLimitError, "moderation" gives the
                    // Moderated object, and any other code gives the generic Other error.
                    val kind = when (reason) {
                        "rate_limit" -> RateLimitError()
                        "moderation" -> ModerationError
                        else -> GenericError
                    }
                    inputFlow.emit(
                        GenerationError(kind)
                    )
                }
            }
        }

        // The previous observer for this container is cancelled before the new uuid is recorded,
        // so one coroutine watches each container, and the old one's cleanup below leaves the new
        // entries alone.
        workState.pendingWork[parentContainerId]?.cancel()
        workState.activeWorkUuids[parentContainerId] = inputUuid

        // Read back from the observer's workStore; a missing entry throws IllegalStateException
        // after the work is already queued but before observation starts.
        val input = workState.workStore.entries[inputUuid]
            ?: error("Unable to find input for uuid=$inputUuid")

        // Random-uuid requests get a placeholder VideoPost with no video URL and zero progress,
        // identified by the work uuid, so the container shows the pending video at once.
        if (!input.useContainerId) {
            val optimisticVideo = VideoPost(
                null,
                input.promptText,
                input.duration.toFloat(),
                input.thumbnailUrl,
                null,
                0.0f,
                input.aspectRatio,
                VideoPostId(inputUuid),
                input.postId,
            )

            val repository = workState.repository

            repository.containers.update { current ->
                current.toMutableMap().also {
                    // If the container is absent, the copied map is returned unchanged; otherwise
                    // the first video without a videoUrl is swapped for the placeholder.
                    val container = it[parentContainerId] ?: return@also
                    it[parentContainerId] = container.copy(
                        videos = container.videos.replaceFirstMatching(
                            { video -> video.videoUrl == null },
                            optimisticVideo,
                        ),
                    )
                }
            }
        }

        // The job is stored per container so the next enqueue for that container can cancel it
        // before starting its own.
        workState.pendingWork[parentContainerId] = workState.coroutineScope.launch(workState.dispatcher) {
            Logging.loggers(LogLevel.Debug)?.let { loggers ->
                val message = "Starting to observe work for parentPostId=${parentContainerId.value}, uuid=$inputUuid"
                for (logger in loggers) {
                    logger.d("VideoGenerationWorkObserver", message, null)
                }
            }
            try {
                val observer = VideoGenerationWorkObserver.createWorkQuery(workState, parentContainerId)
                workState.scope.observe(observer)
                .collect { event ->
                    progressCollector.invoke(event)
                }
            } catch (_: CancellationException) {
                // Cleanup only runs if this job is still the registered one; a newer enqueue may
                // already have put its own job in pendingWork.
                if (workState.pendingWork[parentContainerId] === coroutineContext[Job]) {
                    workState.pendingWork.remove(parentContainerId)
                    // The two-argument remove drops the uuid only while it still maps to this
                    // request's uuid, keeping a newer request's uuid in place.
                    workState.activeWorkUuids.remove(parentContainerId, inputUuid)
                }
            }
        }
        Logging.loggers(LogLevel.Debug)?.let { loggers ->
            val message = "Video generation work enqueued for parentPostId=${parentContainerId.value}, uuid=$inputUuid"
            for (logger in loggers) {
                logger.d("VideoGenerationRepository", message, null)
            }
        }
    }

}
