package app.imagine.ui3

import ai.x.grom.GrokApplication
import ai.x.grom.image.work.VideoGenerationWorkerTest
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.data.result.DataSuccess
import app.feed.EventSource
import app.feed.InputRow
import app.feed.OnMediaGenPromptSend
import app.feed.SwipeDirection
import app.feed.ui.ImagineFeedPage
import app.identity.ConfigHolder
import app.imagine.feed.VideoComponent
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import testing.storeNow
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The imagine feed's single-media page drawn over the feed from its component's state. */
@RunWith(RobolectricTestRunner::class)
class ImagineMediaPageTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val lifecycle = LifecycleRegistry()

    @After
    fun tearDown() {
        lifecycle.destroy()
        server.close()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun ImageComposeScene.all() = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }

    private fun tap(scene: ImageComposeScene, text: String) {
        val node = scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        scene.sendPointerEvent(PointerEventType.Press, node.boundsInRoot.center)
        scene.sendPointerEvent(PointerEventType.Release, node.boundsInRoot.center)
        scene.render()
    }

    @Test
    fun theVideoAPromptMadeIsShownOnItsPageAndCloseGoesBackToTheFeed() = runBlocking {
        server.start()
        backend.MediaBackend(server)
        VideoGenerationWorkerTest.workManager
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-31", "challenge", "signature", Instant.DISTANT_FUTURE))
        val feed = (graph.activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("anon-31")).mediaActions
            .imageFeedComponent(DefaultComponentContext(lifecycle))
        feed.handleIntent(InputRow(OnMediaGenPromptSend("a dog skating", EventSource.VIDEO)))

        val scene = ImageComposeScene(600, 1200, Density(1f)) { ImagineFeedPage(feed) }
        try {
            val page = withTimeoutOrNull(30_000) {
                var loaded: VideoComponent? = null
                while (loaded == null || scene.all().none { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_media" }) {
                    shadowOf(Looper.getMainLooper()).idle()
                    loaded = feed.mediaPage.value.child?.instance?.takeIf { it.state.mediaContainer is DataSuccess }
                    scene.render()
                    delay(20)
                }
                loaded
            } ?: error("no media page drawn")
            assertEquals(page, feed.mediaPage.value.child?.instance)

            // A ready video's thumbs up is kept as the page's feedback.
            val good = scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Good" } }
            scene.sendPointerEvent(PointerEventType.Press, good.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, good.boundsInRoot.center)
            scene.render()
            assertEquals(SwipeDirection.UP, page.state.selectedThumbsFeedback)

            // The video's mute switch mutes the page's video.
            val mute = scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Mute" } }
            scene.sendPointerEvent(PointerEventType.Press, mute.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, mute.boundsInRoot.center)
            withTimeoutOrNull(30_000) { while (!page.state.videoPlaybackConfig.isAudioMuted) delay(20) }
            assertTrue(page.state.videoPlaybackConfig.isAudioMuted)
            scene.render()

            // Report opens the feedback dialog over the page; cancelling it closes the sheet.
            tap(scene, "Report")
            withTimeoutOrNull(30_000) {
                while (scene.all().none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Tell us more" } }) {
                    shadowOf(Looper.getMainLooper()).idle()
                    scene.render()
                    delay(20)
                }
            }
            assertTrue(page.state.feedbackSheetState != null)
            tap(scene, "Cancel")
            assertNull(page.state.feedbackSheetState)
            scene.render()

            // Share opens the share sheet; choosing to copy the link closes it.
            tap(scene, "Share")
            withTimeoutOrNull(30_000) {
                while (scene.all().none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Copy link" } }) {
                    shadowOf(Looper.getMainLooper()).idle()
                    scene.render()
                    delay(20)
                }
            }
            tap(scene, "Copy link")
            assertNull(page.state.mediaShareState.containerId)
            scene.render()

            val close = scene.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_close" }
            scene.sendPointerEvent(PointerEventType.Press, close.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, close.boundsInRoot.center)
            scene.render()
            shadowOf(Looper.getMainLooper()).idle()
            scene.render()
            assertNull(feed.mediaPage.value.child)
            assertTrue(scene.all().none { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_media" })
        } finally {
            scene.close()
        }
    }
}
