/*
 * Checks that MediaPostPager pages posts from a local server into a GrokMediaContainerRepository.
 * The pager's ApiClient and the store's app.api.ApiClient share one gRPC MediaClient. Tests seed
 * posts directly in MediaBackend and likes through a real LikeMediaPost call. Each pager's flow
 * emits the container ids loaded so far.
 */
package media

import app.feed.GrokVideoPost
import app.feedback.FeedbackReporter
import app.media.like.TimedFetcher
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import grok.media.GrokMediaContainerRepository
import image.args.MediaContainer
import image.args.VideoPostId
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.MediaClient
import pellevo.MediaPost
import pellevo.MediaPostType

class MediaPostPagerTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    private val mediaClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(MediaClient::class)
    private val api = ApiClient(
        mediaClient,
        null,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter,
    )
    /**
     * The store that both pagers write into, so its containers can be checked after paging.
     */
    private val store = GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), TimedFetcher(), Dispatchers.Default)

    @After
    fun tearDown() = server.close()

    /**
     * A video post whose url is under the backend's media path.
     */
    private fun video(id: String) = MediaPost(id = id, media_type = MediaPostType.MEDIA_POST_TYPE_VIDEO, media_url = "http://127.0.0.1/media/$id.mp4")

    @Test
    fun postsArePagedNewestFirstIntoTheStoreAndLikedOnesListedApart() = runBlocking {
        listOf("a", "b", "c").forEach { backend.posts[it] = video(it) }
        // The like goes through the RPC, so the backend marks b as liked.
        mediaClient.LikeMediaPost().execute(pellevo.LikeMediaPostRequest("b"))

        // Page size 2: the first page holds the two newest posts, c then b.
        val all = MediaPostPager(api, 2, store)
        assertEquals(listOf(MediaContainer("c"), MediaContainer("b")), all.flow.first())
        // true means a further page was loaded; after a the list is done, so the next call returns
        // false.
        assertTrue(all.loadNextPage())
        assertEquals(listOf("c", "b", "a").map(::MediaContainer), all.flow.first())
        assertFalse(all.loadNextPage())
        // All three containers reach the shared store.
        assertEquals(3, store.containers.value.size)

        // The pager built without a page size lists the liked posts, here only b.
        assertEquals(listOf(MediaContainer("b")), MediaPostPager(api, store).flow.first())
    }

    @Test
    fun aVideoStillGeneratingKeepsItsProgressAcrossARefresh() = runBlocking {
        backend.posts["a"] = video("a")
        // The 0.4f argument is the progress of a video still being generated.
        val generating = GrokVideoPost(null, null, null, null, null, null, 0.4f, null, VideoPostId("a"), null, null)
        store.putContainer(app.feed.GrokMediaContainer(MediaContainer("a"), isLiked = false, images = emptyList(), videos = listOf(generating)))

        MediaPostPager(api, 5, store).flow.first()
        // After a refresh loads post a, the stored progress is kept rather than replaced.
        assertEquals(0.4f, store.getContainer(MediaContainer("a"))!!.videos.single().progress)
    }
}
