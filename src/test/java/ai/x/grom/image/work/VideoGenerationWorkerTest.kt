/*
 * Runs VideoGenerationWorker through the app's WorkManager against a VideoGenerationBackend on the
 * server and checks what the work reports. It checks the work's final state, the JSON result in
 * its output data, the progress and inputs in the app's work cache, the moderated prompt in the
 * user's result cache, and the analytics events logged to a file. Each run stores its input in the
 * work cache under a fresh uuid, and the work data carries only that uuid and the user id. The
 * last two tests add a VideoGenerationWorkObserver and a container repository, then check how the
 * result is folded into the container.
 */
package ai.x.grom.image.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import caldaza.FailedVideoGenerationResult
import caldaza.SuccessfulVideoGenerationResult
import caldaza.VideoGenerationProgress
import caldaza.VideoGenerationResult
import caldaza.VideoGenerationWorkCache
import image.args.PostId
import imagine.VideoGenerationInput
import java.util.UUID
import json.JsonSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.storeNow

@RunWith(RobolectricTestRunner::class)
class VideoGenerationWorkerTest {
    private val server = backend.GrpcStandInServer()
    /**
     * Built on the same server. Its requests, blockedWords and quota let tests read and steer what
     * the worker meets.
     */
    private val videos = backend.VideoGenerationBackend(server)
    private val application = RuntimeEnvironment.getApplication() as ai.x.grom.GrokApplication

    /**
     * Runs after server, videos and application are set, since initializers run in declaration
     * order. The credentials expire at DISTANT_FUTURE, so they stay valid through every run.
     */
    init {
        server.start()
        // The user the work is for is signed in, so its requests carry their session.
        (application.appComponent().credentialsRepository.get() as app.core2.CredentialStore)
            .storeNow(app.core2.AnonCredentials(USER, "challenge", "signature", kotlin.time.Instant.DISTANT_FUTURE))
    }

    @After
    fun tearDown() = server.close()

    /** The app's work cache and the result cache of the user the work is run for. */
    private val workCache = application.appComponent().workCacheProvider.get() as VideoGenerationWorkCache
    /**
     * This is a getter, so each read asks the user's component for its result cache again.
     */
    private val resultCache get() = user().resultCacheProvider.get()

    private fun user() = (application.appComponent().activeConversationProvider.get() as app.config2.UserComponentProvider)
        .getOrCreateComponent(app.identity.ConfigHolder(USER))

    /** The analytics events the app recorded, one line each: the event's name and its sorted parameters. */
    private fun events() = java.io.File(application.filesDir, "analytics/events.log").takeIf { it.exists() }?.readLines().orEmpty()
        .filter { it.startsWith("imag") }

    /**
     * Enqueues the worker for [input] as the app does (its user in the input data) on the app's WorkManager, which
     * builds it with the app's worker factory on the user's graph, and waits for the work to finish.
     */
    private fun run(input: VideoGenerationInput?): WorkInfo = runBlocking {
        // A fresh uuid keys both the cached input and the unique work name, so runs with the
        // REPLACE policy do not replace one another.
        val uuid = UUID.randomUUID().toString()
        // With null nothing is cached, so the worker finds no input for the uuid.
        if (input != null) workCache.inputs[uuid] = input
        val request = OneTimeWorkRequestBuilder<VideoGenerationWorker>()
            .setInputData(workDataOf("input_uuid" to uuid, "user_id" to USER))
            .addTag("video_gen_post-1")
            .build()
        workManager.enqueueUniqueWork("video_generation_post-1_$uuid", ExistingWorkPolicy.REPLACE, request)
        // The flow may emit null before the work is known, hence the null check. Waiting stops at
        // the first finished state, whether it succeeded or failed.
        withTimeout(10_000) { workManager.getWorkInfoByIdFlow(request.id).first { it != null && it.state.isFinished }!! }
    }

    /**
     * The result is stored as JSON under output_result and decoded with the app's JSON settings.
     */
    private fun WorkInfo.result(): VideoGenerationResult =
        JsonSettings.decode(outputData.getString("output_result")!!, VideoGenerationResult.serializer())

    private val input = VideoGenerationInput(PostId("post-1"), prompt = "a cat", mode = "normal", length = 6)

    @Test
    fun completedStreamSucceedsWithResolvedVideoAndReportsProgress() {
        // The prompt carries extra spaces. The result keeps it as given, while the moderated
        // prompt cached for the video is "a cat".
        val info = run(input.copy(prompt = "  a   cat "))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val result = info.result() as SuccessfulVideoGenerationResult
        assertEquals(PostId("post-1"), result.parentPostId)
        assertEquals("https://assets.localhost/generated/video-1/video.mp4", result.videoUrl)
        assertEquals("  a   cat ", result.originalPrompt)
        assertEquals("a cat", resultCache.moderatedPrompts[result.videoUrl])
        assertEquals("post-1", videos.requests.single().parent_post_id)
        // The progress flow's replay cache holds exactly one update here: 0.75, under the back
        // end's id video-1.
        val last: VideoGenerationProgress = workCache.progressUpdates.replayCache.single()
        assertEquals(0.75f, last.progress)
        assertEquals("video-1", last.psroId)
        // The input is consumed by the run.
        assertTrue(workCache.inputs.isEmpty())
        // Only log lines starting with "imag" are kept, and an event's name is the text before its
        // first space.
        val events = events()
        // Exactly two events are expected, start and then generated, in that order.
        assertEquals(listOf("imagine_video_gen_start", "image_feed_video_generated"), events.map { it.substringBefore(' ') })
        assertTrue(events[1], " is_user_uploaded=true" in events[1])
    }

    @Test
    fun moderatedStreamFailsWithModerationReason() {
        // The back end refuses prompts that contain a blocked word, so the prompt "a cat" is
        // moderated.
        videos.blockedWords += "cat"
        val info = run(input)

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals("moderation", (info.result() as FailedVideoGenerationResult).reason)
        assertEquals("image_feed_video_gen_moderated", events().last().substringBefore(' '))
    }

    @Test
    fun resourceExhaustedIsRateLimitAndOtherGrpcErrorsAreOther() {
        // The back end refuses a request without the post to animate as INVALID_ARGUMENT.
        val other = run(input.copy(parentPostId = PostId("")))
        // This gRPC error is not resource exhaustion, so it maps to the reason other and to the
        // error event.
        assertEquals("other", (other.result() as FailedVideoGenerationResult).reason)
        assertEquals("image_feed_video_gen_error", events().last().substringBefore(' '))

        // With no quota left the request is refused as resource exhaustion, which maps to
        // rate_limit.
        videos.quota.set(0)
        val limited = run(input)
        assertEquals("rate_limit", (limited.result() as FailedVideoGenerationResult).reason)
    }

    @Test
    fun workWithoutCachedInputFailsWithoutOutput() {
        // With no input cached, the work fails and leaves output_result unset.
        val info = run(null)

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertNull(info.outputData.getString("output_result"))
    }

    /**
     * Runs the worker for a container the video generation observer follows and waits until the
     * observer has folded the result into the container repository.
     */
    private fun observe(container: app.feed.GrokMediaContainer): app.feed.GrokMediaContainer? = runBlocking {
        // The first video's post id serves as the input's uuid, and the input's parent post is the
        // container's id.
        val uuid = container.videos.first().postId.value
        val id = container.containerId
        workCache.inputs[uuid] = VideoGenerationInput(PostId(id.value), prompt = "a cat", mode = "normal", length = 6)
        // Every call on this media client throws, so the repository can work only from the
        // container put in below.
        val mediaClient = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(pellevo.MediaClient::class.java)) { _, _, _ -> error("no fetch") } as pellevo.MediaClient
        val store = grok.media.GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), app.media.like.TimedFetcher(), Dispatchers.Default)
        store.putContainer(container)
        // Marks the container's id as pending, and the loop below waits until the id leaves that
        // set.
        val pending = app.video.work.FeedbackEvent().apply { prepare(id, false) }
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob())
        // The observer is only built and never kept; the wait below depends on it handling the
        // work's outcome.
        app.video.work.VideoGenerationWorkObserver(work.WorkScope(workManager), store, workCache, pending, scope, Dispatchers.Default)
        val request = OneTimeWorkRequestBuilder<VideoGenerationWorker>()
            .setInputData(workDataOf("input_uuid" to uuid, "user_id" to USER)).addTag("video_gen_${id.value}").build()
        workManager.enqueueUniqueWork("video_generation_${id.value}", ExistingWorkPolicy.REPLACE, request)
        withTimeout(10_000) { while (id in pending.pending) kotlinx.coroutines.delay(20) }
        // Cancels the scope handed to the observer, so it stops before the next test.
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
        store.getContainer(id)
    }

    private fun generating(containerId: String, vararg others: image.args.VideoPostId) = app.feed.GrokMediaContainer(
        image.args.MediaContainer(containerId), isLiked = false, images = emptyList(),
        videos = (listOf(image.args.VideoPostId(UUID.randomUUID().toString())) + others).map {
            // The 1.5f here is checked later as the finished video's aspect ratio.
            app.feed.GrokVideoPost(null, null, null, null, null, null, 0.3f, 1.5f, it, null, null)
        },
    )

    @Test
    fun theObserverPutsTheFinishedVideoInItsContainer() {
        // The container holds only the generating post, which on success becomes ready with the
        // generated video's URL.
        val video = observe(generating("post-7"))!!.videos.single()
        assertTrue(video.isReady)
        assertEquals("https://assets.localhost/generated/video-1/video.mp4", video.videoUrl)
        assertEquals(1.5f, video.aspectRatio)
    }

    @Test
    fun aFailedVideoLeavesTheContainersOtherPostsOrRemovesTheContainerItWasAlone() {
        videos.blockedWords += "cat"
        // On failure, a container with no other posts is removed, so getContainer returns null.
        // With another post present, only that post remains.
        assertNull(observe(generating("post-8")))
        val kept = image.args.VideoPostId("kept")
        assertEquals(listOf(kept), observe(generating("post-9", kept))!!.videos.map { it.postId })
    }

    companion object {
        private const val USER = "anon-worker"

        /** The WorkManager of the test's application (made from its configuration on first use). */
        internal val workManager: WorkManager get() = WorkManager.getInstance(RuntimeEnvironment.getApplication())
    }
}
