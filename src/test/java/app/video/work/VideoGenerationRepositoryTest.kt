/*
 * Runs VideoGenerationRepository end to end. A Wire gRPC client using HTTP/2 prior knowledge talks
 * to an in-process server whose MediaBackend and VideoGenerationBackend record posts, likes and
 * quota, while the repository schedules work on the work manager shared with
 * VideoGenerationWorkerTest. The container repository is the state the tests read; the work
 * observer, the sync manager and the repository share it, together with the work cache and the
 * FeedbackEvent named pending. awaitDone polls pending until the container has left it, and
 * tearDown cancels the scope and closes the server after each test.
 */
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
import backend.VideoGenerationBackend
import caldaza.VideoGenerationWorkCache
import com.squareup.wire.GrpcClient
import entry.EntryPoint
import grok.media.GrokMediaContainerRepository
import image.args.ImagePostId
import image.args.MediaContainer
import image.args.NormalPrompt
import image.args.VideoPostId
import java.lang.reflect.Proxy
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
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
import outcome.Success
import pellevo.MediaClient
import provider.DatabaseProviderImpl
import testing.storeNow
import work.WorkScope

/** Video generation as the feed starts it: the container from the media back end, the work, its progress, result and errors. */
@RunWith(RobolectricTestRunner::class)
class VideoGenerationRepositoryTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    private val videos = VideoGenerationBackend(server)
    /**
     * H2_PRIOR_KNOWLEDGE makes OkHttp speak HTTP/2 over plain text with no upgrade step;
     * server.start() runs here during construction, before any test body.
     */
    private val mediaClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(MediaClient::class)
    /**
     * A dynamic proxy implements FeedbackReporter, and every call to it returns null.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter
    private val api = ApiClient(mediaClient, null, reporter)
    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings; the scope is
     * cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val store = GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), TimedFetcher(), Dispatchers.Default)
    private val application = org.robolectric.RuntimeEnvironment.getApplication() as ai.x.grom.GrokApplication
    private val workCache = application.appComponent().workCacheProvider.get() as VideoGenerationWorkCache

    init {
        // The user the work is for is signed in, so its requests carry their session.
        (application.appComponent().credentialsRepository.get() as app.core2.CredentialStore)
            .storeNow(app.core2.AnonCredentials("user-1", "challenge", "signature", kotlin.time.Instant.DISTANT_FUTURE))
    }
    /**
     * Declared after the init block and before observer and repository, which both receive this
     * same instance.
     */
    private val pending = FeedbackEvent()
    private val workManager = VideoGenerationWorkerTest.workManager
    /**
     * The observer writes the work's progress and results into the same store that the tests read.
     */
    private val observer = VideoGenerationWorkObserver(WorkScope(workManager), store, workCache, pending, scope, Dispatchers.Default)
    private val syncManager = SyncManager(
        scope, app.data.ApiClient(api), store, Dispatchers.Default, TimedFetcher(),
        ComponentProvider(ComponentProvider.Providers(Supplier { api }, Supplier { store })),
    )
    private val repository = VideoGenerationRepository(
        DatabaseProviderImpl(Supplier { workManager }), ConfigHolder("user-1"), workCache, observer, pending, syncManager,
    )

    /**
     * Polls every 20 ms; withTimeout throws if the container is still pending after 10 s.
     */
    private suspend fun awaitDone(id: MediaContainer) = withTimeout(10_000) { while (id in pending.pending) delay(20) }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    @Test
    fun aTextPromptMakesALikedContainerOnTheBackEndAndGetsTheGeneratedVideo() = runBlocking {
        // Any outcome other than Success fails the cast; its value is the id of the new container.
        val id = (repository.startGeneration("a cat on a boat", EntryPoint.Feed, 6) as Success).value as MediaContainer

        // The back end recorded a post with the prompt and liked it, and the local copy is liked
        // before the work has finished.
        assertEquals("a cat on a boat", backend.posts.getValue(id.value).prompt)
        assertTrue(id.value in backend.liked)
        assertTrue(store.getContainer(id)!!.isLiked)
        awaitDone(id)
        // Once the work is done, the container holds exactly one video, and its URL points at the
        // generated file.
        assertEquals("https://assets.localhost/generated/video-1/video.mp4", store.getContainer(id)!!.videos.single().videoUrl)
    }

    @Test
    fun aModeShowsItsPlaceholderInProgressUntilTheWorkDelivers() = runBlocking {
        val id = MediaContainer("c-2")
        // Seeded with a single video slot before submit, like the container that holds the image
        // the video is made from.
        store.putContainer(GrokMediaContainer(id, false, emptyList(), listOf(GrokVideoPost(null, null, null, null, null, null, 0f, 1f, VideoPostId("slot"), null, null))))
        val progress = java.util.concurrent.CopyOnWriteArrayList<Float>()
        // Unconfined collection runs on each store emission as it happens, so every progress value
        // of the container's videos is recorded; the list is copy-on-write because emissions
        // arrive from other threads.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { store.containers.collect { progress.addAll(it[id]?.videos.orEmpty().map { v -> v.progress }) } }

        repository.submit(id, NormalPrompt("Fun", "fun"), EntryPoint.Lightbox, 6, ImagePostId("img-1"))

        // Right after submit, the slot is a placeholder with no URL, progress 0 and the reference
        // image's post id.
        val placeholder = store.getContainer(id)!!.videos.single()
        assertNull(placeholder.videoUrl)
        assertEquals(0f, placeholder.progress)
        assertEquals(ImagePostId("img-1"), placeholder.referenceImagePostId)
        awaitDone(id)
        watch.cancel()
        // The work cache replays exactly one progress update, tagged with the mode value fun from
        // the prompt.
        assertEquals("fun", workCache.progressUpdates.replayCache.single().mode)
        // The work's progress reached the video while it was made (the stand-in reports 75 % last).
        assertTrue(progress.toString(), 0.75f in progress)
        val video = store.getContainer(id)!!.videos.single()
        assertTrue(video.isReady)
        // The finished video keeps the placeholder's post id, so the slot is filled in place
        // rather than replaced.
        assertEquals(placeholder.postId, video.postId)
    }

    @Test
    fun aRateLimitedGenerationIsReportedAndItsLoneContainerDropped() = runBlocking {
        // With a quota of 0, the video back end refuses the generation.
        videos.quota.set(0)
        val id = MediaContainer("c-3")
        store.putContainer(GrokMediaContainer(id, false, emptyList(), listOf(GrokVideoPost(null, null, null, null, null, null, 0f, 1f, VideoPostId("slot"), null, null))))
        // UNDISPATCHED starts collecting inputFlow before submit runs, so the error it emits
        // cannot be missed.
        val error = async(start = CoroutineStart.UNDISPATCHED) { repository.inputFlow.first() }

        repository.submit(id, NormalPrompt("Fun", "fun"), EntryPoint.Feed, 6, ImagePostId("img-1"))

        assertEquals(GenerationError(VideoGenerationError.RateLimitExceeded(null)), withTimeout(10_000) { error.await() })
        awaitDone(id)
        // The container held nothing but the failed video slot, so it is removed from the store
        // once the work ends.
        assertNull(store.getContainer(id))
    }
}
