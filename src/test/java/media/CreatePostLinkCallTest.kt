/*
 * Runs CreatePostLinkCall through ApiClient and a real gRPC MediaClient against a local server
 * whose MediaBackend builds share links under the media address it was given. A proxy
 * FeedbackReporter collects logWarning messages, so the failure test can check that exactly one
 * was logged.
 */
package media

import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import image.args.PostId
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import outcome.Failure
import outcome.Success
import pellevo.MediaClient
import pellevo.MediaPost
import pellevo.MediaPostType

class CreatePostLinkCallTest {
    private val server = GrpcStandInServer()
    /**
     * Share links are built under this address, as p1's link .../media/share/p1 shows.
     */
    private val backend = MediaBackend(server, "http://127.0.0.1/media")
    private val warnings = mutableListOf<String>()
    private val api = ApiClient(
        GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
            .baseUrl(server.start()).build().create(MediaClient::class),
        null,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, method, args ->
            if (method.name == "logWarning") warnings += args[0] as String
            null
        } as FeedbackReporter,
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun sharingAPostGivesTheLinkTheBackEndMadeForIt() = runBlocking {
        backend.posts["p1"] = MediaPost(id = "p1", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "http://127.0.0.1/a.png")
        // Invoking the call returns Success with the link for the stored post.
        assertEquals(Success("http://127.0.0.1/media/share/p1"), CreatePostLinkCall(api, PostId("p1"))())
    }

    @Test
    fun aPostTheBackEndDoesNotKnowGivesAFailureAndAWarning() = runBlocking {
        // No post "gone" is stored, so the call must fail.
        val result = CreatePostLinkCall(api, PostId("gone"))()
        assertTrue(result is Failure)
        // The warning text starts with the RPC's name, and it is the only warning logged.
        assertTrue(warnings.single().startsWith("grpc_create_post_link failed"))
    }
}
