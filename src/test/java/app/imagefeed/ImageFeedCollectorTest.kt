package app.imagefeed

import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.feed.ErrorState
import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import app.feed.ImageGenerationFailed
import app.feed.Prompt
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import app.json.JsonResponseContractSerializer
import backend.GrpcStandInServer
import grok.media.GrokMediaContainerRepository
import feedpost.ImageFeedPostId
import image.args.Local
import json.JsonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The socket's error answers, as the feed's collector takes them. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedCollectorTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val backend = GrpcStandInServer()

    init {
        // Reads the work manager held by the video worker test before any test runs; the value is
        // not kept.
        ai.x.grom.image.work.VideoGenerationWorkerTest.workManager
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.close()
    }

    @Test
    fun aRejectedPromptMarksTheActiveSectionAndReportsTheFailure() = runBlocking {
        backend.start()
        // Each test asks for a different user id, user-32 here and user-33 in the other test.
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("user-32"))
        val reporter = java.lang.reflect.Proxy.newProxyInstance(
            FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
        ) { _, _, _ -> null } as FeedbackReporter
        val repository = ImageFeedSocket(app, OkHttpClient(), reporter, scope, user.mediaActions.mediaDataStoreProvider.get() as GrokMediaContainerRepository).repository
        // The section id r1 equals the answer's request_id, which is the section the error is
        // expected to mark.
        repository.upsertSection(InternalFeedSection(FeedSectionId("r1"), GeneratedImageSectionHeader(Prompt("a fox")), emptyList()))
        val answer = JsonSettings.decode("""{"type":"error","request_id":"r1","code":"query_rejected"}""", JsonResponseContractSerializer)
        // Listens undispatched before the answer is emitted, so the event cannot be missed; it
        // fails if nothing arrives within 30 s.
        val failure = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { repository.events.first() } }

        ImageFeedCollector(repository, 2).emit(answer)

        assertEquals(ImageGenerationFailed(ErrorState.IMAGE_QUERY_REJECTED), failure.await())
        // The only section keeps its prompt text, with the rejected flag set.
        assertEquals(Prompt("a fox", isQueryRejected = true), repository.sectionsState.value.single().content?.prompt)
    }

    @Test
    fun aFinishedBlobAnswerPutsItsImageInItsSection() = runBlocking {
        backend.start()
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("user-33"))
        val reporter = java.lang.reflect.Proxy.newProxyInstance(
            FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
        ) { _, _, _ -> null } as FeedbackReporter
        val repository = ImageFeedSocket(app, OkHttpClient(), reporter, scope, user.mediaActions.mediaDataStoreProvider.get() as GrokMediaContainerRepository).repository
        repository.upsertSection(InternalFeedSection(FeedSectionId("r2"), GeneratedImageSectionHeader(Prompt("a cat")), emptyList()))
        // Registers request r2 as an active generation for section r2, so the blob answer has a
        // request to complete.
        repository.imageGenState.startRequest("r2", FeedSectionId("r2"))
        val answer = JsonSettings.decode(
            """{"type":"blob","request_id":"r2","job_id":"j1","percentage_complete":100,"blob":"AQID"}""",
            JsonResponseContractSerializer,
        )

        ImageFeedCollector(repository, 2).emit(answer)

        // Waits for the media repository to hold a container under Local("j1"), the answer's job
        // id.
        val container = withTimeout(30_000) { repository.mediaRepository.containers.first { Local("j1") in it } }.getValue(Local("j1"))
        val image = (container as app.feed.GrokMediaContainer).images.single()
        // Kept in the cache and shared through the app's file provider.
        val address = android.net.Uri.parse(image.image.url)
        assertEquals("${app.packageName}.xexternalfileprovider", address.authority)
        // Reads the file back through the content resolver, and its bytes must match the blob the
        // answer carried.
        val bytes = app.contentResolver.openInputStream(address)!!.use { it.readBytes() }
        assertEquals(listOf(1, 2, 3), bytes.map { it.toInt() })
        // The section now lists the job id as its only post id.
        assertEquals(listOf(ImageFeedPostId("j1")), repository.sectionsState.value.single().mediaContainerIds)
    }
}
