/*
 * Checks LikeContainerLambda, which makes a media post from a source, likes it and returns the
 * resulting container. A prompt (QueryRequest) yields a video post and an image source yields an
 * image post with its url. MediaBackend records the posts it creates and the ids it likes, so the
 * tests can see both steps. The reporter proxy returns null for every call.
 */
package media

import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import image.args.MediaContainer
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
import sources.ImageMediaSource
import sources.QueryRequest

class LikeContainerLambdaTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server, "http://127.0.0.1/media")
    private val api = ApiClient(
        GrpcClient.Builder()
            .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
            .baseUrl(server.start()).build().create(MediaClient::class),
        null,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter,
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun likingAPromptMakesAVideoPostAndLikesIt() = runBlocking {
        // The container id is whatever id the backend gave the new post.
        val result = LikeContainerLambda(api, QueryRequest("a cat surfing"))()
        val container = (result as Success).value
        val id = container.containerId.value
        assertEquals(MediaContainer(id), container.containerId)
        // The video url is the backend's media address plus the id and ".mp4".
        assertEquals("http://127.0.0.1/media/$id.mp4", container.videos.single().videoUrl)
        // The prompt is stored on the created post.
        assertEquals("a cat surfing", backend.posts.getValue(id).prompt)
        assertEquals(setOf(id), backend.liked)
    }

    @Test
    fun likingAnImageMakesAnImagePostWithThatUrl() = runBlocking {
        val result = LikeContainerLambda(api, ImageMediaSource("http://127.0.0.1/up/a.png"))()
        val container = (result as Success).value
        assertEquals("http://127.0.0.1/up/a.png", container.images.single().image.url)
        // Only the new image post is liked.
        assertEquals(setOf(container.containerId.value), backend.liked)
    }

    @Test
    fun anImageWithoutAUrlIsAFailureAndNothingIsLiked() = runBlocking {
        // The back end keeps the post, but a post with no media can't be a container.
        val result = LikeContainerLambda(api, ImageMediaSource(""))()
        assertTrue(result is Failure)
        // liked staying empty shows that no like was sent after the failed conversion.
        assertTrue(backend.liked.isEmpty())
    }
}
