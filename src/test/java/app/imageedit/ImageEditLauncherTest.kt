package app.imageedit

import app.feedback.FeedbackReporter
import app.media.like.SyncManager
import app.media.like.TimedFetcher
import backend.ChatBackend
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import grok.media.GrokMediaContainerRepository
import image.args.Local
import image.args.MediaContainer
import image.args.UnresolvedPostId
import java.lang.reflect.Proxy
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import media.ApiClient
import media.ComponentProvider
import network.ImageEditNetworkService
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.CreateMediaPostRequest
import pellevo.MediaClient
import pellevo.MediaPostType

/** Image edits as the feed starts them: through the chat back end, into the container's images. */
class ImageEditLauncherTest {
    private val server = GrpcStandInServer()
    private val media = MediaBackend(server)
    private val chat = ChatBackend(server)
    private val grpc = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start().also { chat.baseUrl = it }).build()
    private val mediaClient = grpc.create(MediaClient::class)
    /**
     * A dynamic proxy answers every FeedbackReporter call with null.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter
    private val api = ApiClient(mediaClient, null, reporter)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * This repository holds the containers that the tests read back after an edit.
     */
    private val store = GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), TimedFetcher(), Dispatchers.Default)
    private val syncManager = SyncManager(
        scope, app.data.ApiClient(api), store, Dispatchers.Default, TimedFetcher(),
        ComponentProvider(ComponentProvider.Providers(Supplier { api }, Supplier { store })),
    )
    private val launcher = ImageEditLauncher(
        ImageEditNetworkService(scope, grpc, reporter, null, Dispatchers.IO),
        store, ActiveRequestTracker(scope), reporter, syncManager, scope,
    )

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    private suspend fun storedPost(): MediaContainer {
        val post = mediaClient.CreateMediaPost().execute(
            CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "http://127.0.0.1/img/cat.png", null, "a cat"),
        ).post!!
        // The container is fetched into the store before it is returned, and the !! fails the test
        // if the fetch gives null.
        return MediaContainer(post.id).also { store.fetchContainer(it, true)!! }
    }

    /**
     * The whole edit, from start to result, must finish within 30 s.
     */
    private suspend fun edit(id: MediaContainer, prompt: String): ImageEditResult = withTimeout(30_000) {
        // The collector starts undispatched, so it is already waiting on the sink before
        // startImageEdit runs and cannot miss the result.
        val result = async(start = CoroutineStart.UNDISPATCHED) { launcher.requestEventSink.first() as ImageEditResult }
        launcher.startImageEdit(id, UnresolvedPostId, "http://127.0.0.1/img/cat.png", prompt)
        result.await()
    }

    @Test
    fun anEditAddsTheEditedImageToTheLikedContainer() = runBlocking {
        val id = storedPost()

        val result = edit(id, "make it blue") as ImageEditResult.Completed

        // The edit also likes the container on the back end.
        assertTrue(id.value in media.liked)
        val images = store.getContainer(id)!!.images
        // The stored post's image plus the edited one make two.
        assertEquals(2, images.size)
        val edited = images.last()
        assertEquals(result.postId, edited.postId)
        assertTrue(edited.isImageEdit && edited.isInteractable && edited.image.url.endsWith(".png"))
        // Polls every 20 ms until the tracker holds no active requests.
        withTimeout(30_000) { while (launcher.requestTracker.activeRequests.isNotEmpty()) delay(20) }
    }

    @Test
    fun aModeratedEditLeavesTheContainerAsItWas() = runBlocking {
        chat.blockedImageWords += "forbidden"
        val id = storedPost()

        assertEquals(ImageEditResult.Moderated(id), edit(id, "something forbidden"))
        // The container still holds only the original image.
        assertEquals(1, store.getContainer(id)!!.images.size)
    }

    @Test
    fun aLocalContainerIsEditedAsTheServerContainerItWasPostedAs() = runBlocking {
        val id = storedPost()
        // Maps Local("local-1") to the stored container in the fetcher's state, so the local id
        // resolves to the server container.
        syncManager.fetcher.state.update { it + (Local("local-1") to id) }

        val result = withTimeout(30_000) {
            val next = async(start = CoroutineStart.UNDISPATCHED) { launcher.requestEventSink.first() as ImageEditResult }
            launcher.startImageEdit(Local("local-1"), UnresolvedPostId, "http://127.0.0.1/img/cat.png", "make it red")
            next.await()
        }

        // The result names the server container, not the local one.
        assertEquals(id, result.container)
        assertEquals(2, store.getContainer(id)!!.images.size)
    }

    @Test
    fun aContainerThatCannotBeLikedStartsNoEdit() = runBlocking {
        // The back end has no such container, so no request is tracked and nothing is liked; both
        // are checked as soon as the call returns.
        launcher.startImageEdit(MediaContainer("missing"), UnresolvedPostId, "http://127.0.0.1/img/x.png", "make it blue")
        assertTrue(launcher.requestTracker.activeRequests.isEmpty())
        assertTrue(media.liked.isEmpty())
    }
}
