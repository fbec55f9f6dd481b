/*
 * Drives the library component against the server's media and video-generation handlers under
 * Robolectric, and checks both its state and what its page draws. Each test starts the server and
 * stores anonymous credentials so the user graph can be built. It then resumes the shared
 * lifecycle and creates a component on it. Results arrive asynchronously, so every check polls
 * through awaitOnMain, which runs queued main-looper work between reads. Pages are drawn in an
 * off-screen scene whose semantics tree is flattened by nodes and searched by test tag or text.
 */
package app.imagine.feed

import ai.x.grom.GrokApplication
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feed.ui.ImagineFeedPage
import app.feed.ui.MediaLibraryPage
import ai.x.grom.R
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feed.FeedbackAction
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feed.GrokVideoPost
import app.imagine.destination.DestinationOutput
import caldaza.VideoGenerationWorkCache
import grok.media.GrokMediaContainerRepository
import image.args.ContainerId
import image.args.PostId
import app.feed.SwipeDirection
import app.identity.ConfigHolder
import app.imagine.library.ImagineIntent
import app.imagine.library.OverlayEvent
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import image.args.MediaContainer
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.MediaPost
import pellevo.MediaPostType
import testing.storeNow
import testing.testScene

/** The media library that the imagine feed opens over itself: the user's liked media from the Media service. */
@RunWith(RobolectricTestRunner::class)
class LibraryComponentTest {
    /**
     * Each test calls start itself; tearDown closes it whatever the test did.
     */
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Shared by every component a test creates: each test resumes it before making a component,
     * and tearDown destroys it, ending those components before the server they call is closed.
     */
    private val lifecycle = LifecycleRegistry()

    @After
    fun tearDown() {
        lifecycle.destroy()
        server.close()
    }

    /**
     * Pre-order flattening: the node first, then each child's subtree, so a root with two leaf
     * children gives three nodes. It is applied to unmerged roots, so a tag or text on an inner
     * node stays on that node and is not folded into its parent.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Polls every 20 ms for up to 30 s. Each round first runs the main looper's pending tasks,
     * where component and UI work is posted, and then reads. A non-null read is returned at once.
     * On timeout withTimeoutOrNull gives null, which becomes an error naming what was awaited. The
     * delay also suspends runBlocking's loop, so coroutines started in it, such as an async
     * collector, get to run.
     */
    private suspend fun <T : Any> awaitOnMain(what: String, read: () -> T?): T = withTimeoutOrNull(30_000) {
        var value: T? = null
        while (value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
            if (value == null) delay(20)
        }
        value
    } ?: error("no $what")

    @Test
    fun theLibraryShowsTheUsersMediaAndReportsAVoteThenBackClosesIt() = runBlocking {
        server.start()
        val media = backend.MediaBackend(server)
        // One liked image post is all the library should list, and its container id is expected to
        // equal the post's id.
        media.posts["p1"] = MediaPost(id = "p1", prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "http://127.0.0.1/media/p1.png")
        media.liked += "p1"
        // The anonymous id stored here is the same one the ConfigHolder below names.
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-31", "challenge", "signature", Instant.DISTANT_FUTURE))
        lifecycle.resume()
        val feed = (graph.activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("anon-31")).mediaActions
            .imageFeedComponent(DefaultComponentContext(lifecycle))

        // The library child appears only after the main looper runs, so it is awaited rather than
        // read at once.
        feed.openLibrary()
        val library = awaitOnMain("library page") { feed.mediaLibraryPage.value.child?.instance }
        // takeIf turns an empty list into null, so the poll keeps going until the liked items have
        // loaded.
        val shown = awaitOnMain("library media") { library.state.value.likedMediaContainersResult.items.takeIf { it.isNotEmpty() } }
        assertEquals(MediaContainer("p1"), shown.single().containerId)
        // The feed's page draws the library over the feed, a cell for the media.
        val scene = testScene(600, 1200) { ImagineFeedPage(feed) }
        try {
            // The cell is looked up by a test tag equal to the container id's string form. Each
            // poll renders again, because the layout may need more frames after the state changes.
            awaitOnMain("library cell") {
                scene.render()
                scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                    .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == MediaContainer("p1").toString() }
            }
        } finally {
            scene.close()
        }

        // Started undispatched, so first() is already collecting before the intent is sent. A flow
        // that does not replay would never show this collector an event emitted before it
        // subscribed.
        val vote = async(start = CoroutineStart.UNDISPATCHED) { library.events.first { it is OverlayEvent.VoteResult } }
        library.onIntent(ImagineIntent.FeedbackSelected(MediaContainer("p1"), FeedbackAction.Vote(isUp = true)))
        // The Deferred itself is polled: takeIf hands it back only once it is complete, and the
        // main looper runs the vote handling in the meantime.
        awaitOnMain("vote") { vote.takeIf { it.isCompleted } }
        val result = (vote.await() as OverlayEvent.VoteResult).result
        assertEquals(MediaContainer("p1"), result.containerId)
        // An up vote is expected to come back as the UP swipe direction for the same container.
        assertEquals(SwipeDirection.UP, result.direction)

        // Back is expected to close the library: once the looper runs, the feed has no library
        // child.
        library.onIntent(ImagineIntent.BackClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(feed.mediaLibraryPage.value.child)
    }

    @Test
    fun retryMakesTheVideoAgainFromItsLastFinishedVideosModeAndPromptAndTellsItsModeration() = runBlocking<Unit> {
        server.start()
        // The prompt that retry is expected to reuse contains the blocked word "cat", so the
        // server refuses the video it asks for.
        backend.VideoGenerationBackend(server, backend.MediaBackend(server)).blockedWords += "cat"
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-32", "challenge", "signature", Instant.DISTANT_FUTURE))
        lifecycle.resume()
        val user = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-32")).mediaActions
        // Container c1 holds this image and three videos. v1 is finished in mode "fun" with no
        // prompt, v2 is finished in "custom" with "a cat dancing", and v3 is unfinished in
        // "spicy". Retry should skip v3 and take v2, the last finished one.
        val image = GrokImagePost("https://cdn.example/a.png", "a cat", PostId("img"), 1f, true, false)
        // A video gets a URL only when progress is exactly 1f, so v3 at 0.5 has none. Every video
        // passes PostId("img") as its last argument, the id later expected in the work input.
        fun video(id: String, mode: String, prompt: String?, progress: Float) =
            GrokVideoPost("https://cdn.example/$id.mp4".takeIf { progress == 1f }, null, mode, 6f, prompt, null, progress, 1f, PostId(id), null, PostId("img"))
        (user.mediaDataStoreProvider.get() as GrokMediaContainerRepository).putContainer(
            GrokMediaContainer(MediaContainer("c1"), false, listOf(image), listOf(video("v1", "fun", null, 1f), video("v2", "custom", "a cat dancing", 1f), video("v3", "spicy", null, 0.5f))),
        )
        // The destination callbacks do nothing, since this test reads only the work cache and the
        // drawn page.
        val library = user.libraryComponent(DefaultComponentContext(lifecycle), object : DestinationOutput {
            override fun onNavigateToImagine(containerId: ContainerId) = Unit
            override fun onUpgradeClicked(source: String) = Unit
            override fun onBack() = Unit
        })
        // The page is rendered before the retry, so it is already composed when the moderation
        // result comes back.
        val scene = testScene(600, 1200) { MediaLibraryPage(library) }
        try {
            scene.render()
            library.onIntent(ImagineIntent.FeedbackSelected(MediaContainer("c1"), FeedbackAction.Retry(keepOriginal = false)))
            val cache = graph.workCacheProvider.get() as VideoGenerationWorkCache
            // The retry is expected to leave an entry for c1 in the work cache, and its fields
            // show which video's mode and prompt were chosen.
            val input = awaitOnMain("video input") { cache.entries.values.firstOrNull { it.containerId == MediaContainer("c1") } }
            assertEquals("custom", input.mode)
            assertEquals("a cat dancing", input.prompt)
            assertEquals(PostId("img"), input.postId)
            // The back end refuses the prompt: the library's page tells it.
            val moderated = app.getString(R.string.imagine_video_moderated)
            // Passes once any node's text list has an entry exactly equal to the notice.
            awaitOnMain("moderation notice") {
                scene.render()
                scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == moderated } }
            }
        } finally {
            scene.close()
        }
    }
}
