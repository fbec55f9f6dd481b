package ai.x.grom.main

import ai.x.grom.GrokApplication
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.feed.Uploading
import app.identity.ConfigHolder
import app.session2.ImagineImageUploadRepository
import app.core2.CredentialStore
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow
import testing.testScene

/** An imagine link opens the user's imagine feed over their pages; back goes back to the chat, and signing out closes it. */
@RunWith(RobolectricTestRunner::class)
class ImagineLinkTest {
    /**
     * Flattens a semantics tree depth first, parent before children, so one search covers every
     * node of a scene; callers pass unmerged roots so each node keeps its own content description.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun anImagineLinkOpensTheFeedOverThePagesUntilBack() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            // Credentials that never expire are stored before launch, so the activity has a user
            // from its first frame.
            store.storeNow(AnonCredentials("anon-im", "challenge", "signature", Instant.DISTANT_FUTURE))
            // setup() takes the activity through create, start and resume with the imagine link as
            // its launching intent.
            val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine"))).setup()
            // Runs the work the link posted, so the feed slot is filled before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val root = controller.get().root
            assertNotNull(root.imagineFeed.value.child)

            // The first child of the content frame is taken as the ComposeView; its content lambda
            // is rendered again in a 600 by 1200 test scene so pointer events can be sent at
            // coordinates.
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val content = view.content!!
            val scene = testScene(600, 1200) { content() }
            try {
                scene.render()
                // The feed covers the chat page: a tap on the chat's settings button reaches the feed instead.
                val settings = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                    .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Settings") }
                // A press followed by a release at the button's center makes one tap.
                scene.sendPointerEvent(PointerEventType.Press, settings.boundsInRoot.center)
                scene.sendPointerEvent(PointerEventType.Release, settings.boundsInRoot.center)
                shadowOf(Looper.getMainLooper()).idle()
                // Settings staying closed shows the tap never reached the chat page's button.
                assertNull((root.stack.value.active.instance as GrokRootComponent.Child.Loaded).settings.value.child)
            } finally {
                // Closing the scene in finally frees it even when an assertion fails.
                scene.close()
            }

            // Back closes the feed and leaves the user's pages.
            controller.get().onBackPressed()
            assertNull(root.imagineFeed.value.child)
            assertTrue(root.stack.value.active.instance is GrokRootComponent.Child.Loaded)

            // Opened again, it closes when the user signs out.
            root.openImagineFeed()
            assertNotNull(root.imagineFeed.value.child)
            // Storing null clears the credentials; the looper must idle before the slot is
            // checked.
            store.storeNow(null)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(root.imagineFeed.value.child)
        } finally {
            server.close()
        }
    }

    @Test
    fun backClosesWhatIsDrawnOnTopFirst() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            // Starts the activity with the anonymous user anon-ib, so the root stack's active
            // child is already Loaded.
            val controller = testing.startedWithAnonUser("anon-ib")
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            // Settings open first, so they sit lowest of the three.
            loaded.openSettings()
            // newIntent delivers the link to the already running activity, the way a link arrives
            // while the app is open.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine")))
            shadowOf(Looper.getMainLooper()).idle()
            // The shared conversation is opened straight on the root, last, so it is the topmost.
            controller.get().root.openSharedConversation(deeplink.ShareDeepLink("share-x", "https://grok.com/share/share-x"))
            // The shared conversation is drawn over the feed, and the feed over the settings: back closes them in that order.
            controller.get().onBackPressed()
            assertNull(controller.get().root.sharedConversation.value.child)
            assertNotNull(controller.get().root.imagineFeed.value.child)
            controller.get().onBackPressed()
            assertNull(controller.get().root.imagineFeed.value.child)
            // The settings survive the feed closing, so each back press closes one layer only.
            assertNotNull(loaded.settings.value.child)
            controller.get().onBackPressed()
            assertNull(loaded.settings.value.child)
        } finally {
            server.close()
        }
    }

    @Test
    fun aSharedImageToMakeAVideoOfIsUploadedFromTheFeed() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            store.storeNow(AnonCredentials("anon-vi", "challenge", "signature", Instant.DISTANT_FUTURE))
            // The file's bytes are never checked; only its URI is compared later.
            val image = java.io.File(app.cacheDir, "shared.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine"))
                .putExtra("ai.x.grom.action", "video_from_image")
            // The image reaches the app as the intent's clip data, the way shared content is
            // attached.
            link.clipData = android.content.ClipData("image", arrayOf("image/png"), android.content.ClipData.Item(Uri.fromFile(image)))
            // The user's upload repository, watched from before the link opens the app.
            val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-vi"))
            val uploads = user.mediaActions.imageUploadRepositoryProvider.get() as ImagineImageUploadRepository
            val seen = java.util.concurrent.CopyOnWriteArrayList<Any>()
            // The Unconfined collector runs as each state is emitted, so containers that are
            // replaced before the loop looks are still recorded; CopyOnWriteArrayList lets the
            // loop read while the collector appends from another thread.
            val watch = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { uploads.containersState.collect { seen.addAll(it.values) } }
            val controller = Robolectric.buildActivity(GrokActivity::class.java, link).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(controller.get().root.imagineFeed.value.child)

            // The feed takes the image as photos picked to animate: it is uploaded to make a video of.
            val uploading = Uploading(Uri.fromFile(image).toString(), true)
            // Polls for up to 30 seconds, idling the main looper and sleeping 20 ms between
            // checks, because the upload is reported asynchronously.
            val deadline = System.currentTimeMillis() + 30_000
            while (uploading !in seen && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Cancels the collector before asserting so it does not outlive the test.
            watch.cancel()
            // On failure the message lists everything seen.
            assertTrue(seen.toString(), uploading in seen)
        } finally {
            server.close()
        }
    }
}
