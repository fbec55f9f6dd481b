package app.video.work

import ai.x.grom.image.work.VideoGenerationWorkerTest
import app.feed.GenerationError
import app.feed.GrokMediaContainer
import app.feed.GrokVideoPost
import app.feed.VideoGenerationContract.VideoGenerationError
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import app.media.like.SyncManager
import app.media.like.TimedFetcher
import backend.GrpcStandInServer
import backend.MediaBackend
import cache.VideoGenerationResultCache
import caldaza.VideoGenerationLoggingHelper
import caldaza.VideoGenerationWorkCache
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import di.WorkerEntryPointImpl
import entry.EntryPoint
import grok.media.GrokMediaContainerRepository
import image.args.ImagePostId
import image.args.MediaContainer
import image.args.NormalPrompt
import image.args.VideoPostId
import imagine.VideoGenerationInput
import java.lang.reflect.Proxy
import java.util.function.Supplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import media.ApiClient
import media.ComponentProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outcome.Failure
import outcome.Outcome
import outcome.Success
import pellevo.MediaClient
import provider.DatabaseProviderImpl
import repository.VideoGenRepository
import response.VideoGenCompleted
import response.VideoGenProgressUpdate
import response.VideoGenResponse
import response.VideoGenStarted
import work.WorkScope

/** Video generation as the feed starts it: the container from the media back end, the work, its progress, result and errors. */
@RunWith(RobolectricTestRunner::class)
class VideoGenerationRepositoryTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    private val mediaClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(MediaClient::class)
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter
    private val api = ApiClient(mediaClient, null, reporter)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val store = GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), TimedFetcher(), Dispatchers.Default)
    private val workCache = VideoGenerationWorkCache()
    private val pending = FeedbackEvent()
    private val workManager = VideoGenerationWorkerTest.workManager
    private val observer = VideoGenerationWorkObserver(WorkScope(workManager), store, workCache, pending, scope, Dispatchers.Default)
    private val syncManager = SyncManager(
        scope, app.data.ApiClient(api), store, Dispatchers.Default, TimedFetcher(),
        ComponentProvider(ComponentProvider.Providers(Supplier { api }, Supplier { store })),
    )
    private val repository = VideoGenerationRepository(
        DatabaseProviderImpl(Supplier { workManager }), ConfigHolder("user-1"), workCache, observer, pending, syncManager,
    )

    /** The worker's generation stream: [stream] is what the server answers. */
    private fun serve(stream: Flow<Outcome<VideoGenResponse>>) {
        val videoGen = object : VideoGenRepository {
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
            override fun videoGenerationUpdates(input: VideoGenerationInput) = stream
        }
        VideoGenerationWorkerTest.entryPoints["*"] = WorkerEntryPointImpl(
            Supplier { videoGen }, Supplier { VideoGenerationResultCache() },
            WorkerEntryPointImpl.AppGraph(Supplier { workCache }, Supplier { VideoGenerationLoggingHelper(reporter) }),
        )
    }

    private val completed = Success(VideoGenCompleted("videos/v.mp4", listOf("videos/v.mp4"), null, "thumb.jpg", "a calm cat", null))

    private suspend fun awaitDone(id: MediaContainer) = withTimeout(10_000) { while (id in pending.pending) delay(20) }

    @After
    fun tearDown() {
        VideoGenerationWorkerTest.entryPoints.remove("*")
        scope.cancel()
        server.close()
    }

    @Test
    fun aTextPromptMakesALikedContainerOnTheBackEndAndGetsTheGeneratedVideo() = runBlocking {
        // The work finishes only once the repository has read its input (the worker then removes it).
        val gate = CompletableDeferred<Unit>()
        serve(flow { emit(Success(VideoGenStarted("psro-1"))); gate.await(); emit(completed) })
        // The first id ("post-1") is left to the worker test's works on the same WorkManager.
        mediaClient.CreateMediaPost().execute(pellevo.CreateMediaPostRequest(pellevo.MediaPostType.MEDIA_POST_TYPE_VIDEO, null, null, "earlier"))

        val id = (repository.startGeneration("a cat on a boat", EntryPoint.Feed, 6) as Success).value as MediaContainer

        assertEquals("a cat on a boat", backend.posts.getValue(id.value).prompt)
        assertTrue(id.value in backend.liked)
        assertTrue(store.getContainer(id)!!.isLiked)
        gate.complete(Unit)
        awaitDone(id)
        assertEquals("https://assets.localhost/videos/v.mp4", store.getContainer(id)!!.videos.single().videoUrl)
    }

    @Test
    fun aModeShowsItsPlaceholderInProgressUntilTheWorkDelivers() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        serve(flow { emit(Success(VideoGenStarted("psro-2"))); emit(Success(VideoGenProgressUpdate(0.4f, "fun", null))); gate.await(); emit(completed) })
        val id = MediaContainer("c-2")
        store.putContainer(GrokMediaContainer(id, false, emptyList(), listOf(GrokVideoPost(null, null, null, null, null, null, 0f, 1f, VideoPostId("slot"), null, null))))

        repository.submit(id, NormalPrompt("Fun", "fun"), EntryPoint.Lightbox, 6, ImagePostId("img-1"))

        val placeholder = store.getContainer(id)!!.videos.single()
        assertNull(placeholder.videoUrl)
        assertEquals(0f, placeholder.progress)
        assertEquals(ImagePostId("img-1"), placeholder.referenceImagePostId)
        withTimeout(10_000) { workCache.progressUpdates.first { it.progress == 0.4f } }
        gate.complete(Unit)
        awaitDone(id)
        val video = store.getContainer(id)!!.videos.single()
        assertTrue(video.isReady)
        assertEquals(placeholder.postId, video.postId)
    }

    @Test
    fun aRateLimitedGenerationIsReportedAndItsLoneContainerDropped() = runBlocking {
        // The back end answers once the run is enqueued, as WorkManager runs work after the enqueue.
        val gate = CompletableDeferred<Unit>()
        serve(flow { gate.await(); emit(Failure(GrpcException(GrpcStatus.RESOURCE_EXHAUSTED, "quota", null))) })
        val id = MediaContainer("c-3")
        store.putContainer(GrokMediaContainer(id, false, emptyList(), listOf(GrokVideoPost(null, null, null, null, null, null, 0f, 1f, VideoPostId("slot"), null, null))))
        val error = async(start = CoroutineStart.UNDISPATCHED) { repository.inputFlow.first() }

        repository.submit(id, NormalPrompt("Fun", "fun"), EntryPoint.Feed, 6, ImagePostId("img-1"))
        gate.complete(Unit)

        assertEquals(GenerationError(VideoGenerationError.RateLimitExceeded(null)), withTimeout(10_000) { error.await() })
        awaitDone(id)
        assertNull(store.getContainer(id))
    }
}
