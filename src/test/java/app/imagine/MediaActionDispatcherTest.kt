/*
 * Creates a post on the gRPC server's Media service, then deletes it twice through
 * MediaActionDispatcher. The first delete succeeds and the following list call comes back empty;
 * the second delete fails. The dispatcher and the test's own calls share one generated
 * MediaClient.
 */
package app.imagine

import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import image.args.PostId
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import media.ApiClient
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outcome.Failure
import outcome.Success
import pellevo.CreateMediaPostRequest
import pellevo.ListMediaPostsRequest
import pellevo.MediaClient
import pellevo.MediaPostType

/** The media actions' delete goes to the back end's Media service: the post is gone, and a second delete fails. */
@RunWith(RobolectricTestRunner::class)
class MediaActionDispatcherTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    /**
     * Uses cleartext HTTP/2 with prior knowledge at the URL that start returns, and the
     * MediaBackend is built on the server before that start.
     */
    private val mediaClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(MediaClient::class)
    /**
     * Every call on this reporter returns null, so reports go nowhere.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter

    @After
    fun tearDown() = server.close()

    @Test
    fun aDeletedPostLeavesTheBackEndAndCannotBeDeletedTwice() = runBlocking {
        // The created post is an image with a local URL and the prompt "a cat"; its id is used for
        // both deletes.
        val post = mediaClient.CreateMediaPost().execute(
            CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "http://127.0.0.1/img/cat.png", null, "a cat"),
        ).post!!
        val dispatcher = MediaActionDispatcher(ApiClient(mediaClient, null, reporter))

        assertTrue(dispatcher.deletePost(PostId(post.id)) is Success)
        assertEquals(emptyList<String>(), mediaClient.ListMediaPosts().execute(ListMediaPostsRequest()).posts.map { it.id })
        assertTrue(dispatcher.deletePost(PostId(post.id)) is Failure)
    }
}
