/*
 * Exercises the imagine feed's media page through its composed UI: saving a video, playback,
 * feedback, likes, reporting, sharing and closing, plus the media-type tabs on their own. Two
 * helpers build a feed that has been asked for a video. feedWithVideo creates the feed component
 * directly, while startedWithVideo launches the main activity from an imagine link and takes its
 * Compose content to draw in an off-screen scene. Pages are driven by pointer presses at the
 * centres of nodes found in the unmerged semantics tree. Each step polls the main looper, renders
 * and waits until the expected state or node appears.
 */
package app.imagine.ui3

import ai.x.grom.GrokApplication
import ai.x.grom.image.video.GrokGeneratedVideoDownloadService
import ai.x.grom.main.GrokActivity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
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
import app.feed.MediaAction
import app.feed.OnMediaGenPromptSend
import app.feed.SwipeDirection
import app.feed.ui.ImagineFeedPage
import app.identity.ConfigHolder
import app.imagine.feed.ImageFeedComponent
import app.imagine.feed.VideoComponent
import app.imagine.ui2.MediaTypeTabs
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.testScene

/** The imagine feed's single-media page drawn over the feed from its component's state (from the start: an imagine link opens the feed in GrokActivity). */
@RunWith(RobolectricTestRunner::class)
class ImagineMediaPageTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val lifecycle = LifecycleRegistry()
    /**
     * Created with the class, so the video-generation handler and the liked-post assertions share
     * one media store.
     */
    private val media = backend.MediaBackend(server)

    @After
    fun tearDown() {
        lifecycle.destroy()
        server.close()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Every node of every semantics owner in the scene, flattened into one list.
     */
    private fun ImageComposeScene.all() = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }

    /**
     * Finds the first node whose text list holds exactly text, and throws if none does. A press
     * then a release at its centre makes a click, and the render lets the result draw.
     */
    private fun tap(scene: ImageComposeScene, text: String) {
        val node = scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        scene.sendPointerEvent(PointerEventType.Press, node.boundsInRoot.center)
        scene.sendPointerEvent(PointerEventType.Release, node.boundsInRoot.center)
        scene.render()
    }

    /** A user's imagine feed, asked for a video of [prompt]. */
    private fun feedWithVideo(user: String, prompt: String): ImageFeedComponent {
        // Starts the server on each call; each test here uses at most one of the two helpers.
        server.start()
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials(user, "challenge", "signature", Instant.DISTANT_FUTURE))
        val feed = (graph.activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder(user)).mediaActions
            .imageFeedComponent(DefaultComponentContext(lifecycle))
        feed.handleIntent(InputRow(OnMediaGenPromptSend(prompt, EventSource.VIDEO)))
        return feed
    }

    /** The activity's content once started from an imagine link for [user], whose feed is asked for a video of [prompt]. */
    private fun startedWithVideo(user: String, prompt: String): Pair<ImageFeedComponent, @Composable () -> Unit> {
        // The value start returns becomes the chat handler's base URL.
        backend.ChatBackend(server).baseUrl = server.start()
        backend.VideoGenerationBackend(server, media)
        (app.appComponent().credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials(user, "challenge", "signature", Instant.DISTANT_FUTURE))
        // setup runs the activity through to resumed. The view intent is expected to open the
        // imagine feed, and idling the looper lets that finish before child!! below, which throws
        // if no feed is open.
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val feed = activity.root.imagineFeed.value.child!!.instance
        feed.handleIntent(InputRow(OnMediaGenPromptSend(prompt, EventSource.VIDEO)))
        // The content lambda comes from the first child of the activity's content view, which must
        // be a ComposeView with content set. This lets a test render the activity's UI in its own
        // scene.
        return feed to (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).content!!
    }

    /**
     * Returns null on a 30 s timeout instead of failing, so each caller asserts the condition
     * itself afterwards.
     */
    private suspend fun ImageComposeScene.until(done: () -> Boolean) = withTimeoutOrNull(30_000) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            render()
            delay(20)
        }
    }

    private fun ImageComposeScene.shows(text: String) = all().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** The media page that [feed] opens for its video, once drawn in [scene]. */
    private suspend fun openedPage(scene: ImageComposeScene, feed: ImageFeedComponent): VideoComponent = withTimeoutOrNull(30_000) {
        var loaded: VideoComponent? = null
        // The loop ends only when both hold: the component has a DataSuccess container, and the
        // scene draws a node tagged media_page_media.
        while (loaded == null || scene.all().none { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_media" }) {
            shadowOf(Looper.getMainLooper()).idle()
            loaded = feed.mediaPage.value.child?.instance?.takeIf { it.state.mediaContainer is DataSuccess }
            scene.render()
            delay(20)
        }
        loaded
    } ?: error("no media page drawn")

    @Test
    fun savingTheVideoAsksForNotificationsThroughTheActivityAndTheGrantStartsTheDownload() = runBlocking {
        val feed = feedWithVideo("anon-32", "a cat surfing")
        // A plain activity is provided as LocalContext, so the page's permission request goes to
        // it and its shadow records the request.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scene = testScene(600, 1200) {
            CompositionLocalProvider(LocalContext provides activity) { ImagineFeedPage(feed) }
        }
        try {
            // The page's save (its Download button shows only beside an image or other videos).
            openedPage(scene, feed).onEvent(MediaAction.Download)
            val asked = withTimeoutOrNull(30_000) {
                while (shadowOf(activity).lastRequestedPermission == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                }
                shadowOf(activity).lastRequestedPermission
            } ?: error("nothing asked")
            // Only the notification permission is expected, and no service may have started before
            // it is granted.
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
            assertNull(shadowOf(app).peekNextStartedService())

            // The shadow application is made to report the permission as held, and the activity
            // then receives the grant with the request code it used.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            // peekNextStartedService leaves the intent queued, and nextStartedService then takes
            // it for the class check.
            val started = withTimeoutOrNull(30_000) {
                while (shadowOf(app).peekNextStartedService() == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                }
                shadowOf(app).nextStartedService
            }
            assertEquals(GrokGeneratedVideoDownloadService::class.java.name, started?.component?.className)
        } finally {
            scene.close()
        }
    }

    @Test
    fun theVideoAPromptMadeIsShownOnItsPageAndCloseGoesBackToTheFeed() = runBlocking {
        val (feed, content) = startedWithVideo("anon-31", "a dog skating")
        val scene = testScene(600, 1200) { content() }
        try {
            val page = openedPage(scene, feed)
            // The opened page must be the feed's current media child.
            assertEquals(page, feed.mediaPage.value.child?.instance)

            // The ready video plays on the user's player (the page may first show the post before the worker's video is made).
            val player = page.eventSink.eventSource.holder.player
            fun playing() = player.currentMediaItem?.localConfiguration?.uri.toString()
            withTimeoutOrNull(30_000) {
                // Loops until three things hold: the player is playing, it plays the URL the page
                // says it shows, and that URL contains "generated/", which marks the worker's
                // video as opposed to the earlier post.
                while (!player.isPlaying || playing() != page.state.selectedVideoPost?.shownVideoUrl || "generated/" !in playing()) {
                    shadowOf(Looper.getMainLooper()).idle()
                    scene.render()
                    delay(20)
                }
            }
            assertTrue(player.isPlaying)
            assertEquals(page.state.selectedVideoPost!!.shownVideoUrl, playing())

            // Given an HD rendition, the page plays it while HD is on (the user's setting); the HD switch turns it off.
            val sd = page.state.selectedVideoPost!!.videoUrl!!
            // Every video in the container gains an HD URL equal to its own URL plus ".hd", so a
            // URL ending in "v.mp4" gets "v.mp4.hd". The page is expected to switch to it while HD
            // is on.
            page.mediaContainerRepository.updateContainer(page.state.mediaContainer.getOrNull()!!.containerId!!) { c ->
                c.copy(videos = c.videos.map { it.copy(hdVideoUrl = "$sd.hd") })
            }
            scene.until { playing() == "$sd.hd" }
            assertEquals("$sd.hd", playing())
            // The switch turns HD off, so the player should go back to the plain URL.
            tap(scene, "HD")
            scene.until { playing() == sd }
            assertEquals(sd, playing())

            // A ready video's thumbs up is kept as the page's feedback.
            val good = scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Good" } }
            scene.sendPointerEvent(PointerEventType.Press, good.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, good.boundsInRoot.center)
            scene.render()
            // A thumbs up on the ready video is expected to be recorded as the UP direction.
            assertEquals(SwipeDirection.UP, page.state.selectedThumbsFeedback)

            // The video's mute switch mutes the page's video.
            val mute = scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Mute" } }
            // No render is needed between the press and the release; the loop after it waits for
            // the muted flag to appear in state.
            scene.sendPointerEvent(PointerEventType.Press, mute.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, mute.boundsInRoot.center)
            withTimeoutOrNull(30_000) { while (!page.state.videoPlaybackConfig.isAudioMuted) delay(20) }
            assertTrue(page.state.videoPlaybackConfig.isAudioMuted)
            // The volume is checked only after a render that follows the flag change, and it is
            // expected to be 0f.
            scene.render()
            assertEquals(0f, player.volume)

            // The container a prompt made is liked: unlike takes the like back on the back end (the post stays) and like gives it again.
            val id = page.state.mediaContainer.getOrNull()!!.containerId!!.value
            tap(scene, "Unlike")
            // Both must change before the check: the server's liked set and the button's label.
            // Unlike leaves the post itself in posts.
            scene.until { id !in media.liked && scene.shows("Like") }
            assertTrue(id !in media.liked && id in media.posts)
            tap(scene, "Like")
            scene.until { id in media.liked && scene.shows("Unlike") }
            assertTrue(id in media.liked)

            // Report opens the feedback dialog over the page; cancelling it closes the sheet.
            tap(scene, "Report")
            // The dialog is recognised by its "Tell us more" text, and the loop renders on each
            // round so it can appear.
            withTimeoutOrNull(30_000) {
                while (scene.all().none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Tell us more" } }) {
                    shadowOf(Looper.getMainLooper()).idle()
                    scene.render()
                    delay(20)
                }
            }
            assertTrue(page.state.feedbackSheetState != null)
            // Cancel is expected to clear the sheet state at once, with no wait.
            tap(scene, "Cancel")
            assertNull(page.state.feedbackSheetState)
            scene.render()

            // Share opens the share sheet; copying the link closes it and puts the post's link on the
            // clipboard. The sheet's button is clicked through its semantics: the sheet lays it out
            // below this scene's bottom edge, where no pointer reaches.
            tap(scene, "Share")
            // A frame clock in nanoseconds. Starting at 1 s and adding 100 ms per render moves
            // animations forward at a fixed pace, however fast the loop runs.
            var time = 1_000_000_000L
            fun copyLink() = scene.all().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Copy link" } }
            withTimeoutOrNull(30_000) {
                while (copyLink() == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    time += 100_000_000L
                    scene.render(time)
                    delay(20)
                }
            }
            val copyId = copyLink()!!.id
            // Among clickable nodes whose subtree contains the Copy link text, the one with the
            // smallest subtree is the innermost. For a clickable row inside a clickable sheet, for
            // example, the row wins. Invoking its OnClick action skips pointer hit testing.
            scene.all().filter { n -> SemanticsActions.OnClick in n.config && nodes(n).any { it.id == copyId } }
                .minBy { nodes(it).size }.config[SemanticsActions.OnClick].action!!.invoke()
            // Copying is expected to clear the share state's container id straight away.
            assertNull(page.state.mediaShareState.containerId)
            // Twenty frames at 100 ms each advance two seconds of animation, so the sheet can
            // finish closing before the check.
            repeat(20) {
                time += 100_000_000L
                scene.render(time)
            }
            assertNull(copyLink())
            // The shared link should name the selected video post if there is one, otherwise the
            // selected image post.
            val postId = (page.state.selectedVideoPost ?: page.state.selectedImagePost)!!.postId.value
            val clipboard = app.getSystemService(ClipboardManager::class.java)!!
            // The clipboard is filled asynchronously, so the loop waits for a clip. On timeout
            // copied is null, orEmpty turns it into an empty string, and the assertion fails with
            // the message.
            val copied = withTimeoutOrNull(30_000) {
                while (clipboard.primaryClip == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                }
                clipboard.primaryClip!!.getItemAt(0).text.toString()
            }
            assertTrue("copied: $copied", copied.orEmpty().endsWith("/share/$postId"))

            val close = scene.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_close" }
            scene.sendPointerEvent(PointerEventType.Press, close.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, close.boundsInRoot.center)
            // Frames 200 ms and 300 ms past the last share frame, with the looper run between
            // them, let the close be handled and animate out.
            scene.render(time + 200_000_000L)
            shadowOf(Looper.getMainLooper()).idle()
            scene.render(time + 300_000_000L)
            assertNull(feed.mediaPage.value.child)
            // The closed page's video is stopped and taken off the player.
            assertNull(player.currentMediaItem)
            assertTrue(scene.all().none { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_media" })
        } finally {
            scene.close()
        }
    }

    @Test
    fun thePagesImageVideoTabsAreNamedByTheirMediaTypeAndATapChoosesOne() {
        var chosen: EventSource? = null
        // Drawn alone in a plain scene at density 1, with no feed, server or coroutine; the lambda
        // records which tab was chosen.
        val scene = ImageComposeScene(600, 200, Density(1f)) {
            MediaTypeTabs(EventSource.VIDEO, { chosen = it }, androidx.compose.ui.Modifier)
        }
        try {
            scene.render()
            // VIDEO starts selected, so tapping Image must report IMAGE.
            tap(scene, "Image")
            assertEquals(EventSource.IMAGE, chosen)
        } finally {
            scene.close()
        }
    }
}
