/*
 * Checks that a video prompt sent to the imagine feed opens the media page for the container that
 * the prompt created. The test subscribes to the feed's effects before sending the prompt. It then
 * runs the main looper until the feed's media page child has loaded its container. Finally it
 * compares that container with the id carried by the OpenContainer effect, since both come from
 * the same prompt.
 */
package app.imagine.feed

import ai.x.grom.GrokApplication
import android.os.Looper
import app.config2.UserComponentProvider
import app.content.OpenContainer
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.data.result.DataSuccess
import app.feed.DisplayMode
import app.feed.EventSource
import app.feed.GrokMediaContainer
import app.feed.InputRow
import app.feed.OnMediaGenPromptSend
import app.identity.ConfigHolder
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

/** The single-media screen that the imagine feed opens over itself for the container a video prompt made. */
@RunWith(RobolectricTestRunner::class)
class VideoComponentTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val lifecycle = LifecycleRegistry()

    @After
    fun tearDown() {
        lifecycle.destroy()
        server.close()
    }

    @Test
    fun theContainerAVideoPromptMadeOpensInItsMediaPage() = runBlocking {
        server.start()
        // The media handler is registered on the server, and its instance is not needed
        // afterwards.
        backend.MediaBackend(server)
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-20", "challenge", "signature", Instant.DISTANT_FUTURE))
        val feed = (graph.activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("anon-20")).mediaActions
            .imageFeedComponent(DefaultComponentContext(lifecycle))

        // Collection starts undispatched, so the first OpenContainer is caught even if it is
        // emitted while the prompt is still being handled.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { feed.effects.first { it is OpenContainer } }
        feed.handleIntent(InputRow(OnMediaGenPromptSend("a dog skating", EventSource.VIDEO)))

        // Runs the main looper, reads, and waits 20 ms, giving up after 30 s. The page counts only
        // once its container state is DataSuccess, not while it is still loading.
        val page = withTimeoutOrNull(30_000) {
            var loaded: VideoComponent? = null
            while (loaded == null) {
                shadowOf(Looper.getMainLooper()).idle()
                loaded = feed.mediaPage.value.child?.instance?.takeIf { it.state.mediaContainer is DataSuccess }
                delay(20)
            }
            loaded
        } ?: error("no media page loaded")
        val container = page.state.mediaContainer.getOrNull() as GrokMediaContainer
        assertEquals((opened.await() as OpenContainer).containerId, container.containerId)
        // A single video prompt should leave exactly one video in the container and put the page
        // in video display mode.
        assertEquals(1, container.videos.size)
        assertEquals(DisplayMode.VIDEO, page.state.mediaType)
    }
}
