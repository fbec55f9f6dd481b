package ai.x.grom.image.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import cache.VideoGenerationResultCache
import caldaza.FailedVideoGenerationResult
import caldaza.SuccessfulVideoGenerationResult
import caldaza.VideoGenerationLoggingHelper
import caldaza.VideoGenerationProgress
import caldaza.VideoGenerationResult
import caldaza.VideoGenerationWorkCache
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import di.WorkerEntryPointImpl
import image.args.PostId
import imagine.VideoGenerationInput
import java.util.Collections
import java.util.UUID
import java.util.function.Supplier
import json.JsonSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcome.Failure
import outcome.Outcome
import outcome.Success
import repository.VideoGenRepository
import response.VideoGenCompleted
import response.VideoGenModerated
import response.VideoGenProgressUpdate
import response.VideoGenResponse
import response.VideoGenStarted
import testing.loadedCredentials

@RunWith(RobolectricTestRunner::class)
class VideoGenerationWorkerTest {

    private val workCache = VideoGenerationWorkCache()
    private val resultCache = VideoGenerationResultCache()
    private val events = Collections.synchronizedList(mutableListOf<Pair<AnalyticsEvent, Map<*, *>?>>())

    private val tracker = object : FeedbackReporter {
        override fun trackTypedEvent(analyticsEvent: AnalyticsEvent, map: Map<*, *>?, d: Double?) {
            events += analyticsEvent to map
        }
        override fun getSatisfactionFlow(): Flow<*> = flowOf<Any>()
        override fun reset() {}
        override fun setFeedbackSubmitted(z: Boolean) {}
        override fun setFeedbackEnabled(z: Boolean) {}
        override fun dismissFeedback() {}
        override fun trackEvent(str: String?, map: Map<*, *>?, d: Double?) {}
        override fun logWarning(str: String?) {}
        override fun logMessage(str: String?) {}
    }

    /** Enqueues the worker for [input] as the app does and waits for the work to finish. */
    private fun run(input: VideoGenerationInput?, vararg stream: Outcome<VideoGenResponse>, through: VideoGenRepository? = null): WorkInfo = runBlocking {
        val uuid = UUID.randomUUID().toString()
        if (input != null) workCache.inputs[uuid] = input
        val repository = through ?: object : VideoGenRepository {
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
            override fun videoGenerationUpdates(input: VideoGenerationInput): Flow<Outcome<VideoGenResponse>> = flowOf(*stream)
        }
        entryPoints[uuid] = WorkerEntryPointImpl(
            Supplier { repository },
            Supplier { resultCache },
            WorkerEntryPointImpl.AppGraph(
                Supplier { workCache },
                Supplier { VideoGenerationLoggingHelper(tracker) },
            ),
        )
        val request = OneTimeWorkRequestBuilder<VideoGenerationWorker>()
            .setInputData(workDataOf("input_uuid" to uuid))
            .addTag("video_gen_post-1")
            .build()
        workManager.enqueueUniqueWork("video_generation_post-1_$uuid", ExistingWorkPolicy.REPLACE, request)
        withTimeout(10_000) { workManager.getWorkInfoByIdFlow(request.id).first { it != null && it.state.isFinished }!! }
    }

    private fun WorkInfo.result(): VideoGenerationResult =
        JsonSettings.decode(outputData.getString("output_result")!!, VideoGenerationResult.serializer())

    private val input = VideoGenerationInput(PostId("post-1"), prompt = "a cat", mode = "normal", length = 6)

    @Test
    fun completedStreamSucceedsWithResolvedVideoAndReportsProgress() {
        val info = run(
            input,
            Success(VideoGenStarted("psro-9")),
            Success(VideoGenProgressUpdate(0.5f, "normal", null)),
            Success(VideoGenCompleted("videos/v.mp4", listOf("videos/v.mp4"), null, "thumb.jpg", "a calm cat", null)),
        )

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val result = info.result() as SuccessfulVideoGenerationResult
        assertEquals(PostId("post-1"), result.parentPostId)
        assertEquals("https://assets.localhost/videos/v.mp4", result.videoUrl)
        assertEquals("a cat", result.originalPrompt)
        assertEquals("a calm cat", resultCache.moderatedPrompts["https://assets.localhost/videos/v.mp4"])
        val last: VideoGenerationProgress = workCache.progressUpdates.replayCache.single()
        assertEquals(0.5f, last.progress)
        assertEquals("psro-9", last.psroId)
        // The input is consumed by the run.
        assertTrue(workCache.inputs.isEmpty())
        assertEquals(listOf(AnalyticsEvent.IMAGINE_VIDEO_GEN_START, AnalyticsEvent.IMAGE_FEED_VIDEO_GENERATED), events.map { it.first })
        assertEquals("true", events[1].second!!["is_user_uploaded"])
    }

    @Test
    fun moderatedStreamFailsWithModerationReason() {
        val info = run(input, Success(VideoGenStarted("p")), Success(VideoGenModerated))

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals("moderation", (info.result() as FailedVideoGenerationResult).reason)
        assertEquals(AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_MODERATED, events.last().first)
    }

    @Test
    fun resourceExhaustedIsRateLimitAndOtherGrpcErrorsAreOther() {
        val limited = run(input, Failure(GrpcException(GrpcStatus.RESOURCE_EXHAUSTED, "quota", null)))
        assertEquals("rate_limit", (limited.result() as FailedVideoGenerationResult).reason)

        val other = run(input, Failure(GrpcException(GrpcStatus.UNAVAILABLE, "down", null)))
        assertEquals("other", (other.result() as FailedVideoGenerationResult).reason)
        assertEquals(AnalyticsEvent.IMAGE_FEED_VIDEO_GEN_ERROR, events.last().first)
    }

    @Test
    fun theGraphsGrpcClientRunsTheGenerationOnTheBackEndStandIn() {
        val server = backend.GrpcStandInServer()
        try {
            val videos = backend.VideoGenerationBackend(server)
            server.start()
            val application = RuntimeEnvironment.getApplication() as ai.x.grom.GrokApplication
            loadedCredentials(application)
            val grpc = application.appComponent().apiClient.get() as com.squareup.wire.GrpcClient
            val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.IO)
            val repository = app.video.CaldaZaRepository(scope, grpc, tracker, null, Dispatchers.IO)

            val info = run(input.copy(prompt = "  a   cat "), through = repository)
            assertEquals(WorkInfo.State.SUCCEEDED, info.state)
            val result = info.result() as SuccessfulVideoGenerationResult
            assertEquals("https://assets.localhost/generated/video-1/video.mp4", result.videoUrl)
            assertEquals("a cat", resultCache.moderatedPrompts[result.videoUrl])
            assertEquals("post-1", videos.requests.single().parent_post_id)
            val last = workCache.progressUpdates.replayCache.single()
            assertEquals(0.75f, last.progress)
            assertEquals("video-1", last.psroId)

            videos.blockedWords += "cat"
            assertEquals("moderation", (run(input, through = repository).result() as FailedVideoGenerationResult).reason)
            videos.quota.set(0)
            assertEquals("rate_limit", (run(input, through = repository).result() as FailedVideoGenerationResult).reason)
        } finally {
            server.close()
        }
    }

    @Test
    fun workWithoutCachedInputFailsWithoutOutput() {
        val info = run(null)

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertNull(info.outputData.getString("output_result"))
    }

    /**
     * Runs the worker for a container the video generation observer follows and waits until the
     * observer has folded the result into the container repository.
     */
    private fun observe(container: app.feed.GrokMediaContainer, vararg stream: Outcome<VideoGenResponse>): app.feed.GrokMediaContainer? = runBlocking {
        val uuid = container.videos.first().postId.value
        val id = container.containerId
        workCache.inputs[uuid] = VideoGenerationInput(PostId(id.value), prompt = "a cat", mode = "normal", length = 6)
        val mediaClient = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(pellevo.MediaClient::class.java)) { _, _, _ -> error("no fetch") } as pellevo.MediaClient
        val store = grok.media.GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), app.media.like.TimedFetcher(), Dispatchers.Default)
        store.putContainer(container)
        val pending = app.video.work.FeedbackEvent().apply { prepare(id, false) }
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob())
        app.video.work.VideoGenerationWorkObserver(work.WorkScope(workManager), store, workCache, pending, scope, Dispatchers.Default)
        val repository = object : VideoGenRepository {
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
            override fun videoGenerationUpdates(input: VideoGenerationInput): Flow<Outcome<VideoGenResponse>> = flowOf(*stream)
        }
        entryPoints[uuid] = WorkerEntryPointImpl(
            Supplier { repository }, Supplier { resultCache },
            WorkerEntryPointImpl.AppGraph(Supplier { workCache }, Supplier { VideoGenerationLoggingHelper(tracker) }),
        )
        val request = OneTimeWorkRequestBuilder<VideoGenerationWorker>()
            .setInputData(workDataOf("input_uuid" to uuid)).addTag("video_gen_${id.value}").build()
        workManager.enqueueUniqueWork("video_generation_${id.value}", ExistingWorkPolicy.REPLACE, request)
        withTimeout(10_000) { while (id in pending.pending) kotlinx.coroutines.delay(20) }
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
        store.getContainer(id)
    }

    private fun generating(containerId: String, vararg others: image.args.VideoPostId) = app.feed.GrokMediaContainer(
        image.args.MediaContainer(containerId), isLiked = false, images = emptyList(),
        videos = (listOf(image.args.VideoPostId(UUID.randomUUID().toString())) + others).map {
            app.feed.GrokVideoPost(null, null, null, null, null, null, 0.3f, 1.5f, it, null, null)
        },
    )

    @Test
    fun theObserverPutsTheFinishedVideoInItsContainer() {
        val container = observe(
            generating("post-7"),
            Success(VideoGenCompleted("videos/v.mp4", listOf("videos/v.mp4"), null, "thumb.jpg", "a calm cat", null)),
        )!!
        val video = container.videos.single()
        assertTrue(video.isReady)
        assertEquals("https://assets.localhost/videos/v.mp4", video.videoUrl)
        assertEquals(1.5f, video.aspectRatio)
    }

    @Test
    fun aFailedVideoLeavesTheContainersOtherPostsOrRemovesTheContainerItWasAlone() {
        assertNull(observe(generating("post-8"), Success(VideoGenModerated)))
        val kept = image.args.VideoPostId("kept")
        assertEquals(listOf(kept), observe(generating("post-9", kept), Success(VideoGenModerated))!!.videos.map { it.postId })
    }

    companion object {
        /** The graph of each input uuid; "*" serves the uuids with none of their own. */
        internal val entryPoints = java.util.concurrent.ConcurrentHashMap<String, WorkerEntryPointImpl>()

        /** Builds the worker with the graph registered for its input uuid, as the app's worker factory does. */
        internal val workManager: WorkManager by lazy {
            val context = RuntimeEnvironment.getApplication()
            // In place of the one the app's graph makes on first use when an earlier test got there first.
            androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(
                context,
                androidx.work.Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
                    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                        (entryPoints[workerParameters.inputData.getString("input_uuid")] ?: entryPoints["*"])
                            ?.let { VideoGenerationWorker(appContext, workerParameters, it) }
                }).build(),
            )
            WorkManager.getInstance(context)
        }
    }
}
