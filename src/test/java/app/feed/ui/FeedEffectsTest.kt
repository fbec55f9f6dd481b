/*
 * Drives the imagine feed's one-off effects end to end under Robolectric. Each test starts a local
 * gRPC server and builds a feed component, either through a full GrokActivity or straight from a
 * user component graph. It then renders the page in an offscreen Compose scene, fires an intent or
 * an event, and polls until the result shows up in the semantics tree, the activity's shadow or
 * the requests the backends recorded. waitFor is the shared pump: each pass drains the main
 * looper, renders a frame and suspends briefly. Cleanup runs in nested finally blocks, with the
 * scene released before the server.
 */
package app.feed.ui

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feed.CameraRollContinue
import app.feed.ErrorState
import app.feed.ImageGenerationFailed
import app.feed.Uploading
import app.identity.ConfigHolder
import app.imagefeed.ImageFeedSocket
import app.session2.ImagineImageUploadRepository
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow
import testing.testScene

/** The imagine feed's one-off effects as its page handles them. */
@RunWith(RobolectricTestRunner::class)
class FeedEffectsTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    /**
     * Flattens a semantics tree depth-first, parent before children, so a search can test every
     * node. For example, a root with two leaf children yields three nodes.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Polls until done returns true and fails with "no <what>" once 30 seconds have passed. The
     * deadline check runs before each pass, so a condition that is already true returns at once
     * without rendering.
     */
    private suspend fun waitFor(scene: ImageComposeScene, what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no $what" }
            // Runs pending main-looper tasks first, so effects posted to the main thread are
            // applied before the frame is drawn.
            shadowOf(Looper.getMainLooper()).idle()
            scene.render()
            // delay suspends instead of sleeping the thread, so other coroutines queued on the
            // runBlocking loop get to run between passes.
            delay(20)
        }
    }

    @Test
    fun theCameraRollGateAsksForPhotoAccessThenOpensThePickerAndUploadsThePicks() = runBlocking<Unit> {
        // Each test starts its own server and closes it in the outer finally, after the scene and
        // its collector have been released.
        val server = GrpcStandInServer()
        try {
            // start returns the address that becomes ChatBackend's baseUrl for this test.
            ChatBackend(server).baseUrl = server.start()
            val media = backend.MediaBackend(server)
            // The video backend is built over the media backend. The test later reads media.liked
            // and video.requests to see what the app sent.
            val video = backend.VideoGenerationBackend(server, media)
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            // The credentials expire at Instant.DISTANT_FUTURE, so they do not lapse during the
            // test. The same id "anon-fx" keys the user component fetched next.
            store.storeNow(AnonCredentials("anon-fx", "challenge", "signature", Instant.DISTANT_FUTURE))
            val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("anon-fx"))
            val uploads = user.mediaActions.imageUploadRepositoryProvider.get() as ImagineImageUploadRepository
            val seen = java.util.concurrent.CopyOnWriteArrayList<Any>()
            // Collects every container state the upload repository emits into a list that is safe
            // across threads. Unconfined starts the collection at once on this thread. The
            // collector is cancelled in the inner finally.
            val watch = CoroutineScope(Dispatchers.Unconfined).launch { uploads.containersState.collect { seen.addAll(it.values) } }
            // setup() moves the activity through create, start and resume with a VIEW intent for
            // the imagine path. The following idle drains whatever that posted.
            val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine"))).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            // The imagine feed slot must hold an active child at this point. The !! fails the test
            // if the launch intent did not open it.
            val feed = activity.root.imagineFeed.value.child!!.instance
            // The activity's Compose content lambda is taken out of its ComposeView and rendered
            // again in an offscreen scene. This gives the test semantics trees to search and
            // frames to drive.
            val content = (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).content!!
            val scene = testScene(600, 1200) { content() }
            try {
                scene.render()
                // The gate's continue asks for access to the photos.
                feed.handleIntent(CameraRollContinue)
                val shadow = shadowOf(activity)
                waitFor(scene, "photo access request") { shadow.lastRequestedPermission != null }
                val asked = shadow.lastRequestedPermission
                // The request must include READ_MEDIA_IMAGES. The requested permissions are
                // printed as the failure message.
                assertTrue(asked.requestedPermissions.toList().toString(), "android.permission.READ_MEDIA_IMAGES" in asked.requestedPermissions)

                // Once answered, the media library opens: the photo picker is started.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                // Kept across polls, so once the pick intent is found a later pass does not
                // overwrite it.
                var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
                // (Robolectric records the permission request as a started activity too.)
                waitFor(scene, "photo picker") {
                    // nextStartedActivityForResult consumes one entry per call. Each poll
                    // therefore moves past the permission request's entry until a pick-images
                    // intent turns up.
                    started = started ?: shadow.nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_PICK_IMAGES }
                    started != null
                }
                assertEquals(MediaStore.ACTION_PICK_IMAGES, started!!.intent.action)

                // The photo picked is uploaded to the feed.
                val photo = Uri.fromFile(java.io.File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
                // Answers the pick request as if one image were chosen, returning the file URI as
                // the result data.
                shadow.receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(photo))
                // An Uploading state whose localImageUri matches the picked file shows that the
                // picker result reached the upload repository.
                waitFor(scene, "upload of the picked photo") { seen.any { it is Uploading && it.localImageUri == photo.toString() } }
                // It shows on its own page over the feed, which follows its upload.
                waitFor(scene, "page of the picked photo") {
                    // The picked photo's page is found by the media_page_media test tag anywhere
                    // in the scene's semantics trees.
                    scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "media_page_media" }
                }
                // The media page's configuration must carry the same local URI, which ties the
                // page to this upload.
                assertEquals(photo.toString(), (feed.mediaPage.value.child?.configuration as? image.args.WithLocalUpload)?.localImageUri?.value)
                // Uploaded, it is posted (liked) and a video is made of the post.
                waitFor(scene, "video of the picked photo") { video.requests.isNotEmpty() }
                // The single video request's parent_post_id must equal the single post id that the
                // media backend recorded as liked. single() also fails if either backend saw more
                // than one.
                assertEquals(media.liked.single(), video.requests.single().parent_post_id)
            } finally {
                // The scene and the collector are released even if an assertion above throws.
                scene.close()
                watch.cancel()
            }
        } finally {
            server.close()
        }
    }

    @Test
    fun aRequestWithoutAnActivityToStartItIsShownInsteadOfEndingThePage() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        val lifecycle = LifecycleRegistry()
        try {
            server.start()
            // The feed component is built straight from the user graph with
            // DefaultComponentContext and no activity behind the page. CameraRollContinue
            // therefore has no activity to start the request from.
            val feed = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
                .getOrCreateComponent(ConfigHolder("user-fx")).mediaActions.imageFeedComponent(DefaultComponentContext(lifecycle), null, null)
            val scene = testScene(600, 1200) { ImagineFeedPage(feed) }
            try {
                scene.render()
                feed.handleIntent(CameraRollContinue)
                // The message is matched by the full text of its string resource against every
                // Text value in the flattened trees.
                val text = app.getString(ai.x.grom.R.string.imagine_photos_unavailable)
                waitFor(scene, "message") {
                    scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                        .any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                }
            } finally {
                scene.close()
            }
        } finally {
            // Ends the component context's lifecycle before the server is closed.
            lifecycle.destroy()
            server.close()
        }
    }

    @Test
    fun aFailedGenerationOfTheFeedIsShownOnItsPage() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        val lifecycle = LifecycleRegistry()
        try {
            server.start()
            val graph = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
                .getOrCreateComponent(ConfigHolder("user-fx2")).mediaActions
            // The socket's repository is passed into the feed, so events emitted on it reach the
            // page under test.
            val repository = (graph.imageFeedSocketProvider.get() as ImageFeedSocket).repository
            val feed = graph.imageFeedComponent(DefaultComponentContext(lifecycle), repository, null)
            val scene = testScene(600, 1200) { ImagineFeedPage(feed) }
            try {
                scene.render()
                // The repository's socket collector emits this for a rate_limit_exceeded answer.
                // (Sent again until the page's collection, which starts with its first frames, takes it.)
                val failure = CoroutineScope(Dispatchers.Default).launch {
                    // The loop runs on Default, off the runBlocking thread, so it keeps emitting
                    // every 200 ms while waitFor polls.
                    while (true) {
                        repository.events.emit(ImageGenerationFailed(ErrorState.RATE_LIMIT_EXCEEDED))
                        kotlinx.coroutines.delay(200)
                    }
                }
                val text = app.getString(ai.x.grom.R.string.error_rate_limit)
                waitFor(scene, "message") {
                    scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                        .any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                }
                // The loop is launched in its own scope rather than as a child of runBlocking, so
                // it keeps running until it is cancelled here.
                failure.cancel()
            } finally {
                scene.close()
            }
        } finally {
            lifecycle.destroy()
            server.close()
        }
    }
}
