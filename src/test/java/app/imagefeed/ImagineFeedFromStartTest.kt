/*
 * Starts the whole app from an imagine link under Robolectric and exercises its imagine feed
 * against a gRPC server and an image socket server built with jobs = 3. startedFeed is the shared
 * entry point: it sets up services on the gRPC server, starts both servers, arranges credentials,
 * launches GrokActivity and pumps the main looper until the feed component exists. scene redraws
 * the activity's Compose content off-screen, so tests can render it, read pixels, find semantics
 * nodes and send touches. Waits are polling loops bounded by wall-clock deadlines, and those that
 * need main-thread work idle the main looper on each pass.
 */
package app.imagefeed

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.Manifest
import app.config2.UserComponentProvider
import app.feed.FeedLoadMore
import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import app.feed.Prompt
import app.feed.RequestId
import app.identity.ConfigHolder
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import app.imagine.feed.ImageFeedComponent
import app.ui.permissions.PhotoPermissionState
import camera.PermissionStatus
import org.junit.After
import org.junit.Assert.assertFalse
import org.robolectric.android.controller.ActivityController
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.data.result.DataSuccess
import app.feed.EventSource
import app.feed.FeedGroup
import app.feed.GrokMediaContainer
import app.feed.InputRow
import app.feed.OnMediaGenPromptSend
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.AuthBackend
import backend.ChatBackend
import backend.MediaBackend
import backend.VideoGenerationBackend
import backend.GrpcStandInServer
import backend.ImagineSocketStandIn
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.storeNow
import testing.testScene

/**
 * The started app's imagine feed, on the image-generation socket's stand-in: a typed prompt fills a
 * section with the jobs it is answered with, and the drawn grid's end asks the socket for more of it.
 */
@RunWith(RobolectricTestRunner::class)
class ImagineFeedFromStartTest {
    /**
     * Backends such as ChatBackend, AuthBackend and VideoGenerationBackend are constructed on this
     * server before startedFeed starts it.
     */
    private val server = GrpcStandInServer()
    /**
     * Built with jobs = 3, which is why the tests wait for sections of exactly three items and,
     * after a load-more, for at least six.
     */
    private val socket = ImagineSocketStandIn(jobs = 3)

    @After
    fun tearDown() {
        socket.close()
        server.close()
    }

    /**
     * The app started from an imagine link for an anonymous user, with its feed open on the socket's stand-in; with
     * [signIn], a fresh install that signs in anonymously through the sign-in service's stand-in first.
     */
    private fun startedFeed(signIn: Boolean = false): Pair<ActivityController<GrokActivity>, ImageFeedComponent> {
        // The AuthBackend is built only for its effect on the server and is not kept, and it is
        // built before the server starts on the next line.
        if (signIn) AuthBackend(server)
        // server.start() returns the base URL that the ChatBackend's baseUrl is set to.
        ChatBackend(server).baseUrl = server.start()
        socket.start()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        val store = app.appComponent().credentialsRepository.get() as CredentialStore
        // Without sign-in, an anonymous credential for "anon-feed" that never expires is stored up
        // front; moreAskedForDuringAGenerationIsAskedForWhenItEnds looks up its user component by
        // that same id.
        if (!signIn) store.storeNow(AnonCredentials("anon-feed", "challenge", "signature", Instant.DISTANT_FUTURE))
        // setup() takes the activity through its create, start and resume steps with this imagine
        // link as its intent.
        val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine"))).setup()
        // The feed child appears asynchronously, so the main looper is idled every 20 ms for up to
        // 30 seconds until the root's imagineFeed slot holds a child.
        val deadline = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (controller.get().root.imagineFeed.value.child != null) break
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        // If the child never appeared before the deadline, the non-null assertion throws here
        // rather than inside the loop.
        return controller to controller.get().root.imagineFeed.value.child!!.instance
    }

    /** The activity's content drawn as it shows. */
    private suspend fun scene(controller: ActivityController<GrokActivity>): ImageComposeScene {
        // The activity's content root holds a ComposeView; its content lambda is taken and
        // composed again inside testScene, where it can be rendered, hit-tested and read as
        // pixels.
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        return testScene(600, 1200) { content() }
    }

    @Test
    fun aPromptTypedInTheStartedAppsFeedFillsItsSectionAndItsEndAsksForMore() = runBlocking<Unit> {
        val (controller, feed) = startedFeed()
        // The typed text carries a trailing ". wide shot", and it differs from the header text
        // asserted below.
        feed.handleIntent(InputRow(OnMediaGenPromptSend("a red fox in the snow. wide shot", EventSource.IMAGE)))

        var groups: List<FeedGroup>? = null
        val deadline = System.currentTimeMillis() + 30_000
        // Each pass idles the main looper so posted state updates land, and reads the sections
        // only when the result is DataSuccess; it stops once the single section has three finished
        // GrokMediaContainer cells and a revised header.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            groups = (feed.stateFlow.value.feedState.feedSectionsResult as? DataSuccess)?.data as List<FeedGroup>?
            val items = groups?.singleOrNull()?.items
            if (items?.size == 3 && items.all { it is GrokMediaContainer && it.images.single().progress == 1f } && groups.single().header?.prompt?.isRevised == true) break
            Thread.sleep(20)
        }
        // If no single section arrived, checkNotNull fails with every sent message and the whole
        // feed state, so a timeout shows what the socket saw.
        val section = checkNotNull(groups?.singleOrNull()) { "sent ${socket.received}, shown ${feed.stateFlow.value.feedState}" }
        assertEquals(3, section.items.size)
        // Each cell shows its job's finished image.
        assertTrue("shown ${section.items}", section.items.all { it is GrokMediaContainer && it.images.single().progress == 1f })
        // The header shows the revised prompt, not the typed one: "a red fox in the snow. wide
        // shot" is shown as "A red fox in the snow".
        assertEquals("A red fox in the snow", section.header?.prompt?.text)
        // The outgoing request carries "source":"text" and a lowercase substring of the typed
        // prompt.
        assertTrue(socket.received.any { "\"source\":\"text\"" in it && "a red fox in the snow" in it })

        // Drawn, the whole section fits on the page: its last cell shows, so more of its prompt is asked for.
        val scene = scene(controller)
        try {
            // This loop gets a further 30 seconds past the first deadline. Each render lays out
            // the grid, and with three cells its end is on the page, which the test expects to
            // trigger a load-more. The loop ends when the section holds six or more items.
            while (System.currentTimeMillis() < deadline + 30_000) {
                scene.render()
                shadowOf(Looper.getMainLooper()).idle()
                @Suppress("UNCHECKED_CAST")
                groups = (feed.stateFlow.value.feedState.feedSectionsResult as? DataSuccess)?.data as List<FeedGroup>?
                if ((groups?.singleOrNull()?.items?.size ?: 0) >= 6) break
                delay(20)
            }
        } finally {
            // The scene is closed in finally, so a failing wait still releases it.
            scene.close()
        }
        // The load-more is marked "source":"scroll" and carries "A red fox in the snow" with its
        // capital A, so more is asked for under the header's revised prompt rather than the typed
        // one.
        assertTrue("sent ${socket.received}", socket.received.any { "\"source\":\"scroll\"" in it && "A red fox in the snow" in it })
        assertTrue("shown ${groups?.single()?.items?.size}", groups!!.single().items.size >= 6)
    }

    @Test
    fun aPromptTypedIntoTheDrawnFieldIsSentAsAnImageOrAsAVideo() = runBlocking<Unit> {
        // Built before startedFeed starts the server, with a MediaBackend on the same server; its
        // requests list records what the feed sends for video.
        val video = VideoGenerationBackend(server, MediaBackend(server))
        // This time the user signs in through AuthBackend instead of using a stored credential.
        val (controller, feed) = startedFeed(signIn = true)
        val scene = scene(controller)
        try {
            // settle renders the scene, idles the main looper and waits 20 ms, three times over,
            // so an action's effects reach both the state and the drawn tree.
            suspend fun settle() = repeat(3) { scene.render(); shadowOf(Looper.getMainLooper()).idle(); delay(20) }
            // The prompt field is found by its test tag; single() throws if the tag is missing or
            // appears twice.
            fun field() = scene.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "imagine_prompt_field" }
            // Flattens a node and all its descendants depth first, each parent before its
            // children.
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            // A control is the first node under the field that has a Role and has a Text equal to
            // label somewhere in its own subtree, so the node found is the one holding the label
            // rather than the label's bare text node.
            fun control(label: String) = field().all().first { node ->
                SemanticsProperties.Role in node.config && node.all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            }
            settle()
            // An empty field can't be sent.
            assertTrue(SemanticsProperties.Disabled in control("Send").config)

            // The text is set through the field's SetText semantics action; settle then lets the
            // Send button's enabled state catch up.
            field().config[SemanticsActions.SetText].action!!(AnnotatedString("a red fox in the snow. wide shot"))
            settle()
            control("Send").config[SemanticsActions.OnClick].action!!()
            var groups: List<FeedGroup>? = null
            val deadline = System.currentTimeMillis() + 30_000
            // Loops until one section holds three finished images; unlike the first test, it does
            // not wait for the header to be revised.
            while (System.currentTimeMillis() < deadline) {
                settle()
                @Suppress("UNCHECKED_CAST")
                groups = (feed.stateFlow.value.feedState.feedSectionsResult as? DataSuccess)?.data as List<FeedGroup>?
                if (groups?.singleOrNull()?.items?.let { items -> items.size == 3 && items.all { it is GrokMediaContainer && it.images.single().progress == 1f } } == true) break
            }
            assertTrue("sent ${socket.received}", socket.received.any { "\"source\":\"text\"" in it && "a red fox in the snow" in it })
            assertTrue("shown $groups", groups!!.single().items.all { it is GrokMediaContainer && it.images.single().progress == 1f })
            // Drawn, each finished cell shows its job's image: loading cells all look alike, these each show their own colour.
            val cells = groups.single().items.take(3).map { it.containerId.toString() }
            var drawn = emptyList<Int>()
            // Samples the pixel at each cell's centre after every settle until all the colours
            // differ, since cells that are still loading share one look.
            while (drawn.toSet().size < cells.size && System.currentTimeMillis() < deadline + 30_000) {
                settle()
                val pixels = scene.render().peekPixels()!!
                drawn = cells.map { tag -> scene.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center.let { pixels.getColor(it.x.toInt(), it.y.toInt()) } }
            }
            // The failure message lists the sampled colours in hex.
            assertEquals("drawn ${drawn.map { Integer.toHexString(it) }}", cells.size, drawn.toSet().size)
            // Sent, the field is empty again.
            assertEquals("", field().config[SemanticsProperties.EditableText].text)

            // With the media type switched to video, the prompt asks for a video.
            control("Video").config[SemanticsActions.OnClick].action!!()
            settle()
            field().config[SemanticsActions.SetText].action!!(AnnotatedString("a heron at dawn"))
            settle()
            control("Send").config[SemanticsActions.OnClick].action!!()
            // Waits for the video backend to record a request, within the same extra 30-second
            // window.
            while (video.requests.isEmpty() && System.currentTimeMillis() < deadline + 30_000) settle()
            assertEquals("a heron at dawn", video.requests.single().prompt)
            // The video prompt never goes over the image socket.
            assertTrue("sent ${socket.received}", socket.received.none { "a heron at dawn" in it })
        } finally {
            scene.close()
        }
    }

    @Test
    fun moreAskedForDuringAGenerationIsAskedForWhenItEnds() {
        // Only the feed component is used; the activity stays running.
        val (_, feed) = startedFeed()
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        // The user component is looked up by the same id as the credential that startedFeed
        // stored.
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-feed"))
        val repository = (user.mediaActions.imageFeedSocketProvider.get() as ImageFeedSocket).repository
        // A section whose prompt's generation still runs.
        repository.upsertSection(InternalFeedSection(FeedSectionId("s1"), GeneratedImageSectionHeader(Prompt("a heron at dawn")), emptyList()))
        repository.imageGenState.startRequest("r1", FeedSectionId("s1"))

        // Load-more is sent while r1 is still running, and the test expects it only to be recorded
        // as pending.
        feed.handleIntent(FeedLoadMore)
        val deadline = System.currentTimeMillis() + 30_000
        // One deadline covers both waits in this test, 30 seconds in all; they sleep on the test
        // thread because this test does not run in runBlocking.
        while (!repository.imageGenState.loadMorePending.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(repository.imageGenState.loadMorePending.value)
        assertTrue(socket.received.none { "\"source\":\"scroll\"" in it })

        // Completing r1 is what releases the pending load-more, which then goes out as a scroll
        // request carrying s1's prompt.
        repository.imageGenState.complete(RequestId("r1"))
        while (socket.received.none { "\"source\":\"scroll\"" in it } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("sent ${socket.received}", socket.received.any { "\"source\":\"scroll\"" in it && "a heron at dawn" in it })
    }

    @Test
    fun pullingTheDrawnFeedDownStartsItsGenerationOver() = runBlocking<Unit> {
        val (controller, feed) = startedFeed()
        val scene = scene(controller)
        try {
            scene.render()
            shadowOf(Looper.getMainLooper()).idle()
            // A touch drag down from the top of the feed's grid, well past the refresh threshold.
            var y = 200f
            scene.sendPointerEvent(PointerEventType.Press, Offset(300f, y), type = PointerType.Touch)
            while (y < 900f) {
                y += 50f
                scene.sendPointerEvent(PointerEventType.Move, Offset(300f, y), type = PointerType.Touch)
                // Rendering after each move lets the scene process the drag one step at a time.
                scene.render()
            }
            scene.sendPointerEvent(PointerEventType.Release, Offset(300f, y), type = PointerType.Touch)
            val deadline = System.currentTimeMillis() + 30_000
            // Waits for a "source":"reset" message, rendering and idling on each pass so the
            // refresh's work can run.
            while (socket.received.none { "\"source\":\"reset\"" in it } && System.currentTimeMillis() < deadline) {
                scene.render()
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        } finally {
            scene.close()
        }
        assertTrue("sent ${socket.received}", socket.received.any { "\"source\":\"reset\"" in it })
        // A fresh deadline for this wait, because the earlier one is scoped to the try block.
        val deadline = System.currentTimeMillis() + 30_000
        // Waits until the feed no longer reports that it is refreshing.
        while (feed.stateFlow.value.feedState.isRefreshingData && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(feed.stateFlow.value.feedState.isRefreshingData)
    }

    /** The device's image collection (MediaStore's provider) holding one photo. */
    class OnePhotoProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and sort order: every query returns the same
         * single row, with id 7 and a DCIM file path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA))
                .apply { addRow(arrayOf<Any>(7L, "/storage/emulated/0/DCIM/cat.jpg")) }
        /**
         * The remaining operations do nothing: no type, no insert, and zero rows deleted or
         * updated.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun comingBackToTheFeedRereadsThePhotoPermission() {
        // Registered under the "media" authority, so the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(OnePhotoProvider::class.java, "media")
        val (controller, feed) = startedFeed()
        // No permission has been granted yet, so the feed starts out DENIED.
        assertEquals(PermissionStatus.DENIED, (feed.uiState.state.value.permissionState as PhotoPermissionState).status)

        // Access given in the system's settings while the app was away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Pausing and then resuming the activity is what makes the feed read the permission again.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The feed's state follows the permission on the user scope's own threads.
        val deadline = System.currentTimeMillis() + 5_000
        while (feed.uiState.state.value.permissionState.let { (it as PhotoPermissionState).status } != PermissionStatus.GRANTED &&
            System.currentTimeMillis() < deadline) Thread.sleep(10)

        assertEquals(PermissionStatus.GRANTED, (feed.uiState.state.value.permissionState as PhotoPermissionState).status)
        // With access, the feed's gallery reads the device's photos.
        while (feed.uiState.state.value.photoPickerState.photos.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The photo's uri is the external images collection with the provider's id 7 appended.
        assertEquals(listOf("content://media/external/images/media/7"), feed.uiState.state.value.photoPickerState.photos.map { it.uri })
    }
}
