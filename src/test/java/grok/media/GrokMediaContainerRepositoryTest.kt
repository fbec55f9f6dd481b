package grok.media

import app.api.ApiClient
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.media.like.TimedFetcher
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import image.args.ImagePostId
import image.args.Local
import image.args.MediaContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pellevo.CreateMediaPostRequest
import pellevo.MediaClient
import pellevo.MediaPostType

class GrokMediaContainerRepositoryTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    /**
     * HTTP/2 with prior knowledge lets the client speak gRPC to the plain-text server without a
     * TLS upgrade. start() supplies the base URL, so the server starts while this test instance is
     * built.
     */
    private val mediaClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(MediaClient::class)
    private val fetcher = TimedFetcher()
    private val repository = GrokMediaContainerRepository(ApiClient(mediaClient, Dispatchers.IO), fetcher, Dispatchers.Default)

    @After
    fun tearDown() = server.close()

    @Test
    fun aMediaPostIsFetchedFromTheBackEndOnceAndThenServedFromTheStore() = runBlocking {
        // Created through the client, so the post exists in the back end before the repository
        // asks for it.
        val created = mediaClient.CreateMediaPost().execute(
            CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "http://127.0.0.1/img/cat.png", null, "a cat"),
        ).post!!
        val id = MediaContainer(created.id)

        // true allows the repository to fetch from the back end.
        val container = repository.fetchContainer(id, true)!!
        assertEquals("http://127.0.0.1/img/cat.png", container.images.single().image.url)
        assertEquals("a cat", container.images.single().prompt)

        // Once stored, the container no longer depends on the back end.
        backend.posts.clear()
        assertEquals(container, repository.fetchContainer(id, true))
    }

    @Test
    fun anUnknownOrUnfetchedPostGivesNoContainer() = runBlocking {
        assertNull(repository.fetchContainer(MediaContainer("missing"), true))
        // Without the flag nothing is fetched, even for a post the back end has.
        backend.posts["p"] = pellevo.MediaPost(id = "p", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "u")
        // With false, the repository does not go to the back end, so a post it has not stored
        // gives null.
        assertNull(repository.fetchContainer(MediaContainer("p"), false))
    }

    @Test
    fun aLocalContainerIsFollowedUntilItsServerContainerTakesOver() = runBlocking {
        val local = Local("local-1")
        fun image(url: String, id: String) = GrokImagePost(url, null, ImagePostId(id), 1f, true, false)
        repository.putContainer(GrokMediaContainer(local, false, listOf(image("file:///local.png", "l"))))
        repository.putContainer(GrokMediaContainer(MediaContainer("srv-1"), true, listOf(image("http://srv/1.png", "s"))))

        val flow = repository.flowFor(local)
        // Caps both waits at 5000 ms so that a missing emission fails the test.
        withTimeout(5000) {
            assertEquals(local, flow.filterNotNull().first().containerId)
            // Mapping the local id to srv-1 is what makes the flow switch to the server container
            // stored above.
            fetcher.state.update { it + (local to MediaContainer("srv-1")) }
            assertEquals(MediaContainer("srv-1"), flow.filterNotNull().first { it.containerId != local }.containerId)
        }
    }
}
