package app.video

import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStreamingCall
import imagine.VideoGenerationInput
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import outcome.Failure
import outcome.Outcome
import outcome.Success
import pellevo.GenerateVideoRequest
import pellevo.StreamingVideoGenerationResponse
import pellevo.VideoGenerationClient
import repository.VideoGenRepository
import response.VideoGenCompleted
import response.VideoGenIdle
import response.VideoGenModerated
import response.VideoGenProgressUpdate
import response.VideoGenResponse
import response.VideoGenStarted

/**
 * Runs video generations on the back end's video generation service through the app's gRPC
 * [client], after making sure of the stored sign-in ([authInit]). The call runs in [scope] and is
 * cancelled when collection ends. A gRPC or I/O error ends the stream with a Failure (reported to
 * [reporter]); the worker tells a rate limit from the error's status.
 */
class CaldaZaRepository(
    private val scope: CoroutineScope,
    private val client: GrpcClient,
    private val reporter: FeedbackReporter,
    private val authInit: AuthInitUseCase?,
    context: CoroutineContext,
) : VideoGenRepository {
    override val ioDispatcher: CoroutineDispatcher =
        context[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.IO

    /**
     * The server's messages as the worker reads them: the first message naming a generation is
     * Started, then each message is Moderated, Completed (it carries the video), a progress update
     * (percent as 0..1) or, carrying none of these, Idle.
     */
    override fun videoGenerationUpdates(input: VideoGenerationInput): Flow<Outcome<VideoGenResponse>> = flow<Outcome<VideoGenResponse>> {
        reporter.trackEvent("grpc_generate_video_start", null, null)
        authInit?.generateWithRetry(0, 3, 1000L)
        val call: GrpcStreamingCall<GenerateVideoRequest, StreamingVideoGenerationResponse> =
            client.create(VideoGenerationClient::class).GenerateVideo()
        try {
            val (requests, responses) = call.executeIn(scope)
            requests.send(GenerateVideoRequest(input.parentPostId.value, input.prompt, input.mode, input.length))
            requests.close()
            var generation: String? = null
            for (message in responses) {
                var named = false
                if (message.video_id.isNotEmpty() && message.video_id != generation) {
                    generation = message.video_id
                    named = true
                    emit(Success(VideoGenStarted(message.video_id)))
                }
                val update: VideoGenResponse? = when {
                    message.moderated == true -> VideoGenModerated
                    message.video_url != null -> VideoGenCompleted(
                        videoUrl = message.video_url,
                        videoUrls = listOf(message.video_url),
                        hdUrl = null,
                        thumbnailUrl = message.thumbnail_image_url,
                        moderatedPrompt = message.video_prompt,
                        requestFailure = null,
                    )
                    message.progress != null -> VideoGenProgressUpdate(message.progress / 100f, message.mode, null)
                    named -> null
                    else -> VideoGenIdle
                }
                if (update != null) emit(Success(update))
            }
        } finally {
            call.cancel()
        }
    }.catch { e ->
        if (e !is GrpcException && e !is IOException) throw e
        reporter.logWarning("grpc_generate_video failed: ${e.message}")
        emit(Failure(e))
    }
}
