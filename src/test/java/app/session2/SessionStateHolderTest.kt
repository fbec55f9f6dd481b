/*
 * Puts two media containers into a GrokMediaContainerRepository. One holds an image and a video at
 * progress 1. The other holds an image at 0.25 and a URL-less video at 0.75. The test then waits
 * for SessionStateHolder to publish a GlobalInProgressMediaState. Only the unfinished items appear
 * in its progress list, and the average is their mean.
 */
package app.session2

import app.api.ApiClient
import app.feed.GlobalInProgressMediaState
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feed.GrokVideoPost
import app.media.like.TimedFetcher
import com.squareup.wire.GrpcClient
import grok.media.GrokMediaContainerRepository
import image.args.ImagePostId
import image.args.MediaContainer
import image.args.VideoPostId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.MediaClient

class SessionStateHolderTest {
    /**
     * Points at port 9 on localhost; the test relies only on containers put into the repository
     * directly.
     */
    private val mediaClient = GrpcClient.Builder().client(OkHttpClient()).baseUrl("http://127.0.0.1:9/")
        .build().create(MediaClient::class)
    private val repository = GrokMediaContainerRepository(ApiClient(mediaClient, Dispatchers.IO), TimedFetcher(), Dispatchers.Default)

    @Test
    fun onlyUnfinishedImagesAndVideosCountAsMediaInProgress() = runBlocking {
        // With a SupervisorJob, a failing child does not cancel the holder's other work; the scope
        // is cancelled in finally.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        try {
            fun image(id: String, progress: Float) = GrokImagePost("http://srv/$id.png", null, ImagePostId(id), progress, true, false)
            fun video(id: String, url: String?, progress: Float) =
                GrokVideoPost(url, null, null, null, null, progress, null, VideoPostId(id), null)
            repository.putContainer(GrokMediaContainer(MediaContainer("done"), false, listOf(image("a", 1f)), listOf(video("v1", "http://srv/v1.mp4", 1f))))
            repository.putContainer(GrokMediaContainer(MediaContainer("busy"), false, listOf(image("b", 0.25f)), listOf(video("v2", null, 0.75f))))

            val holder = SessionStateHolder(repository, scope)
            @Suppress("UNCHECKED_CAST")
            val state = withTimeout(30_000) {
                // Skips empty emissions from before the holder has picked up the containers.
                holder.state.first { (it as GlobalInProgressMediaState).progress.isNotEmpty() } as GlobalInProgressMediaState
            }
            // Items at progress 1 are left out, so only the "busy" container's 0.25 and 0.75
            // remain, in that order.
            assertEquals(listOf(0.25f, 0.75f), state.progress)
            // (0.25 + 0.75) / 2 = 0.5.
            assertEquals(0.5f, state.averageProgress)
        } finally {
            scope.cancel()
        }
    }
}
