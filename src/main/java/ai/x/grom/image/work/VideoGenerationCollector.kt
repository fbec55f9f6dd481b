/*
 * Collects each outcome of a video generation flow and writes what it learns into holders that the
 * caller created and reads after collection ends. Start and progress responses update the shared
 * psroId, progress and mode values and publish a VideoGenerationProgress on the worker's
 * caldaZaStore.progressUpdates. A completed response stores the result and caches its moderated
 * prompt. Failures and moderation store an error instead. A progress emission carries whatever
 * psroId an earlier start response set.
 */
package ai.x.grom.image.work

import imagine.VideoGenerationInput
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import logging.LogLevel
import logging.Logger
import outcome.Failure
import outcome.Outcome
import outcome.Success
import response.VideoGenCompleted
import response.VideoGenIdle
import response.VideoGenModerated
import response.VideoGenProgressUpdate
import response.VideoGenResponse
import response.VideoGenStarted
import urls.resolveUrl
import caldaza.SuccessfulVideoGenerationResult
import caldaza.VideoGenerationProgress

/**
 * Every holder is created by VideoGenerationWorker.generateVideo and read there once collect
 * returns. No holder is reset between responses, so each write replaces the previous value.
 */
class VideoGenerationCollector(
    private val psroId: Ref.ObjectRef<String>,
    private val worker: VideoGenerationWorker,
    private val input: VideoGenerationInput,
    private val uuid: String,
    private var progress: Ref.FloatRef,
    private var mode: Ref.ObjectRef<String>,
    private val result: Ref.ObjectRef<SuccessfulVideoGenerationResult>,
    private val error: Ref.ObjectRef<Throwable>,
) : FlowCollector<Outcome<VideoGenResponse>> {
    override suspend fun emit(value: Outcome<VideoGenResponse>) {
        when (value) {
            is Failure -> {
                // When writersFor returns null, the failure is still recorded below but nothing is
                // logged.
                val writers = Logger.writersFor(LogLevel.Debug)
                if (writers != null) {
                    val message = "Video generation failed for parentPostId=${input.parentPostId}"
                    for (writer in writers) {
                        writer.log("VideoGenerationWorker", message, value.throwable)
                    }
                }
                // This only matters if no completed response sets result, because generateVideo
                // checks result before error.
                error.element = value.throwable
            }
            is Success -> {
                val response = value.value
                when (response) {
                    is VideoGenStarted -> {
                        // psroId is set before emitting so the progress event carries it. On a
                        // first start, progress and mode still hold their initial values, 0f and
                        // null.
                        psroId.element = response.psroId

                        worker.caldaZaStore.progressUpdates.emit(
                            VideoGenerationProgress(
                                parentPostId = input.parentPostId,
                                uuid = uuid,
                                progress = progress.element,
                                mode = mode.element,
                                psroId = psroId.element,
                                requestFailure = null,
                            ),
                        )
                    }
                    is VideoGenProgressUpdate -> {
                        // These are kept so that a later start response republishes the latest
                        // progress and mode rather than the initial ones.
                        progress.element = response.progress
                        mode.element = response.mode
                        worker.caldaZaStore.progressUpdates.emit(
                            VideoGenerationProgress(
                                parentPostId = input.parentPostId,
                                uuid = uuid,
                                progress = response.progress,
                                mode = response.mode,
                                psroId = psroId.element,
                                requestFailure = response.requestFailure,
                            ),
                        )
                    }
                    is VideoGenCompleted -> {
                        // The resolved URL is the key for the moderated-prompt cache below.
                        val videoUrl = resolveUrl(response.videoUrl)
                        val newVideoUrl = response.videoUrls.map { resolveUrl(it) }

                        result.element =
                            SuccessfulVideoGenerationResult(
                                parentPostId = input.parentPostId,
                                uuid = uuid,
                                hdUrl = response.hdUrl,
                                videoUrl = resolveUrl(response.videoUrl),
                                newUrlS = newVideoUrl,
                                thumbnailUrl = response.thumbnailUrl,
                                originalPrompt = input.prompt,
                                moderatedPrompt = response.moderatedPrompt,
                                length = input.length,
                                requestFailure = response.requestFailure,
                            )

                        // putIfAbsent keeps the first moderated prompt cached for a URL; a
                        // repeated completion for the same URL does not replace it.
                        worker.resultCache.moderatedPrompts.putIfAbsent(videoUrl, response.moderatedPrompt)
                    }
                    VideoGenModerated -> {
                        // If a completed response already filled result, the worker still reports
                        // success and this error is ignored.
                        error.element = VideoGenerationWorker.CaldaZaModerationException()
                    }
                    VideoGenIdle -> {
                        // Nothing to update for this response.
                    }
                }
            }
        }
    }
}
