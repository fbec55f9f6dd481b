/*
 * Runs one video generation as a WorkManager CoroutineWorker. doWork takes the uuid from input
 * data and looks up the cached input. It logs and tracks the start, then publishes a zero-progress
 * update. generateVideo collects the repository's update flow through VideoGenerationCollector and
 * turns the shared holders into a success or failure result. That result is serialized to JSON as
 * the work output, and its reason string drives which analytics event is sent.
 */
package ai.x.grom.image.work

import analytics.trackEvent
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cache.VideoGenerationResultCache
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import di.WorkerEntryPointImpl
import imagine.VideoGenGenericError
import imagine.VideoGenModeratedError
import imagine.VideoGenRateLimitError
import imagine.VideoGenRequestError
import imagine.VideoGenerationInput
import json.JsonSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger
import repository.VideoGenRepository
import app.feedback.AnalyticsEvent
import urls.containsBaseUrl
import caldaza.FailedVideoGenerationResult
import caldaza.SuccessfulVideoGenerationResult
import caldaza.VideoGenerationLoggingHelper
import caldaza.VideoGenerationProgress
import caldaza.VideoGenerationResult
import caldaza.VideoGenerationWorkCache
import caldaza.VideoGenerationWorkerEntryPoint

/**
 * Runs one video generation for the id passed as "input_uuid". The input itself is read from
 * caldaZaStore.inputs. On both success and failure the result is returned as JSON under
 * "output_result".
 */
class VideoGenerationWorker(
    context: Context,
    workerParams: WorkerParameters,
    entryPoint: VideoGenerationWorkerEntryPoint,
) : CoroutineWorker(context, workerParams) {
    /**
     * Each dependency casts entryPoint to WorkerEntryPointImpl, so any other implementation throws
     * ClassCastException while the worker is being constructed. The collector reads caldaZaStore
     * and resultCache directly.
     */
    val caldaZaRepository: VideoGenRepository =
        (entryPoint as WorkerEntryPointImpl).caldaZaRepositoryProvider.get()
    val resultCache: VideoGenerationResultCache =
        (entryPoint as WorkerEntryPointImpl).resultCacheProvider.get()
    val caldaZaStore: VideoGenerationWorkCache =
        (entryPoint as WorkerEntryPointImpl).appComponent.videoGenerationWorkCacheProvider.get()
    val eventTracker: VideoGenerationLoggingHelper =
        (entryPoint as WorkerEntryPointImpl).appComponent.videoGenerationLoggingHelperProvider.get()

    /**
     * The collector sets this on a moderated response. Its message is null, so the failure's
     * errorMessage becomes "Unknown error".
     */
    class CaldaZaModerationException : Exception()

    /**
     * A success result always wins over a recorded error. Otherwise the error decides the reason.
     * For example, a GrpcException with RESOURCE_EXHAUSTED gives "rate_limit". A flow that ends
     * with neither a result nor an error gives errorMessage "Unknown error" and reason "other".
     */
    suspend fun generateVideo(uuid: String, input: VideoGenerationInput): VideoGenerationResult {
        val psroId = Ref.ObjectRef<String>()
        val result = Ref.ObjectRef<SuccessfulVideoGenerationResult>()
        val error: Ref.ObjectRef<Throwable> = Ref.ObjectRef<Throwable>()

        // The progress holder starts at 0f and the mode holder starts at null.
        val requestCollector = VideoGenerationCollector(
            psroId,
            this,
            input,
            uuid,
            Ref.FloatRef(),
            Ref.ObjectRef<String>(), result, error,
        )

        // The generation flow is obtained on the repository's dispatcher.
        withContext(caldaZaRepository.ioDispatcher) {
            // Only building the flow runs inside withContext. collect runs after withContext
            // returns, in the worker's own coroutine context.
            caldaZaRepository.videoGenerationUpdates(input)
        }
            .collect(requestCollector)
        // The reason strings "moderation" and "rate_limit" are matched again in caldaZaError.
        // Renaming them on either side turns those cases into the generic error event.
        return result.element
            ?: FailedVideoGenerationResult(
                parentPostId = input.parentPostId,
                uuid = uuid,
                errorMessage = error.element?.message ?: "Unknown error",
                reason =
                    when (error.element) {
                        is CaldaZaModerationException -> "moderation"
                        is GrpcException -> {
                            // The explicit cast is needed because error.element is a mutable
                            // field, which Kotlin does not smart-cast.
                            if ((error.element as GrpcException).grpcStatus.code ==
                                GrpcStatus.RESOURCE_EXHAUSTED.code
                            ) {
                                "rate_limit"
                            } else {
                                "other"
                            }
                        }

                        else -> "other"
                    },
            )
    }

    /**
     * Both early returns give a failure with no "output_result" data. Any other path returns
     * serialized output data.
     */
    override suspend fun doWork(): Result {
        val uuid =
            inputData.getString("input_uuid")
                ?: return Result.failure().also {
                    Logger.error("VideoGenerationWorker", null, null) { "Missing input uuid" }
                }

        val input =
            caldaZaStore.inputs[uuid]
                ?: return Result.failure().also {
                    Logger.error("VideoGenerationWorker", null, null) { "No cached input for uuid=$uuid" }
                }

        val writers = Logger.writersFor(LogLevel.Debug)
        if (writers != null) {
            val message =
                "Starting video generation for parentPostId=${input.parentPostId}, uuid=$uuid, input=$input, prompt=${input.prompt}"
            for (writer in writers) {
                writer.log(TAG_VIDEO_GENERATION_TELEMETRY, message, null)
            }
        }

        val tracker = eventTracker
        // Any mode other than exactly "text" is reported as "i2v".
        val type = if (input.mode == "text") "t2v" else "i2v"
        trackEvent(
            tracker.tracker,
            AnalyticsEvent.IMAGINE_VIDEO_GEN_START,
            "prompt" to input.prompt,
            "mode" to input.mode,
            "type" to type,
            "length" to input.length.toString(),
            "parent_post_id" to input.parentPostId.value,
            "source" to input.source?.value,
        )

        // This first update carries the input's own requestFailure. The progress updates that
        // follow take theirs from the responses.
        caldaZaStore.progressUpdates.emit(
            VideoGenerationProgress(
                parentPostId = input.parentPostId,
                uuid = uuid,
                progress = 0f,
                mode = null,
                psroId = null,
                requestFailure = input.requestFailure,
            ),
        )

        val outcome = generateVideo(uuid, input)

        // The input stays in caldaZaStore.inputs for the whole generation and is removed only
        // after generateVideo returns.
        caldaZaStore.inputs.remove(uuid)
        val cacheWriters = Logger.writersFor(LogLevel.Debug)
        if (cacheWriters != null) {
            val message = "Removed input for work uuid=$uuid"
            for (writer in cacheWriters) {
                writer.log("VideoGenerationWorkCache", message, null)
            }
        }

        return when (outcome) {
            is SuccessfulVideoGenerationResult -> {
                // is_user_uploaded is derived from whether the video URL contains the base URL.
                trackEvent(
                    tracker.tracker,
                    AnalyticsEvent.IMAGE_FEED_VIDEO_GENERATED,
                    "video_url" to outcome.videoUrl,
                    "is_user_uploaded" to containsBaseUrl(outcome.videoUrl).toString(),
                    "mode" to input.mode,
                    "type" to if (input.mode == "text") "t2v" else "i2v",
                    "parent_post_id" to input.parentPostId.value,
                )

                // Both branches encode with the VideoGenerationResult serializer, so the output
                // JSON has the same shape whether the work succeeds or fails.
                val serialized = JsonSettings.shared.encode(outcome, VideoGenerationResult.serializer())
                Result.success(
                    workDataOf("output_result" to serialized),
                )
            }
            is FailedVideoGenerationResult -> {
                tracker.caldaZaError(outcome, input)

                val serialized = JsonSettings.shared.encode(outcome, VideoGenerationResult.serializer())
                // Failed generations still attach their serialized result, so the error details
                // can be read from the failed work's output data.
                Result.failure(
                    workDataOf("output_result" to serialized),
                )
            }
        }
    }

    /**
     * Maps the reason string that generateVideo produced back to an error type. "moderation" sends
     * the moderated event. Every other reason sends the error event with the error's class simple
     * name.
     */
    private fun VideoGenerationLoggingHelper.caldaZaError(
        failedVideoGenerationResult: FailedVideoGenerationResult,
        cachedInput: VideoGenerationInput,
    ) {
        val error =
            when (failedVideoGenerationResult.reason) {
                "moderation" -> VideoGenModeratedError
                "rate_limit" -> VideoGenRateLimitError()
                else -> VideoGenGenericError
            }

        when (error) {
            is VideoGenModeratedError -> {
                trackEvent(
                    tracker,
                    AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_MODERATED,
                    "error" to error::class.simpleName,
                    "type" to if (cachedInput.mode == "text") "t2v" else "i2v",
                    "parent_post_id" to cachedInput.parentPostId.value,
                )
            }

            is VideoGenRateLimitError, is VideoGenRequestError, is VideoGenGenericError -> {
                trackEvent(
                    tracker,
                    AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_ERROR,
                    "error" to error::class.simpleName,
                    "message" to null,
                    "type" to if (cachedInput.mode == "text") "t2v" else "i2v",
                    "parent_post_id" to cachedInput.parentPostId.value,
                )
            }
        }
    }

    companion object {
        /**
         * Tag used for the debug log written when a generation starts.
         */
        private const val TAG_VIDEO_GENERATION_TELEMETRY = "VideoGenerationLoggingHelper"
    }
}
