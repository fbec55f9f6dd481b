package ai.x.grom.main

import ai.x.grom.GrokApplication
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.chat2.OpenAgeGatingEvent
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.dorvotra.DorvoTraState
import app.dorvotra.ErrorState
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import pellevo.ShareConversationRequest
import backend.ChatBackend
import backend.GrpcStandInServer
import backend.MediaBackend
import app.data.result.DataSuccess
import app.feed.GrokMediaContainer
import app.grok.router.DefaultGrokSettingsStackComponent
import image.args.MediaContainer
import pellevo.MediaPost
import pellevo.MediaPostType
import testing.startedWithAnonUser
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Each test builds its own server, credential and activity controller.
 */
@RunWith(RobolectricTestRunner::class)
class GrokDeepLinkTest {
    @Test
    fun aQueryLinkIsSentThroughTheConversationOnceTheUserIsLoadedWithTheAgeCheckInForce() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            // The q parameter is percent-encoded; the conversation's query must hold it decoded,
            // with %20 turned into spaces.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/?q=what%20is%20a%20quasar"))
            // The manifest sends the link to the launcher activity.
            assertEquals(GrokActivity::class.java.name, app.packageManager.resolveActivity(link.setPackage(app.packageName), 0)?.activityInfo?.name)
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            store.storeNow(AnonCredentials("anon-5", "challenge", "signature", Instant.DISTANT_FUTURE))
            // The link is the launch intent itself, so it is handled during the activity's first
            // setup.
            val controller = Robolectric.buildActivity(GrokActivity::class.java, link).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // The cast fails if one idle was not enough for the root to load the stored user.
            val conversation = (controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation

            // Nothing verifies the user's age: the link's send opens age gating and nothing goes out.
            assertTrue(conversation.getOverlayComponent().tryReceive().getOrNull() is OpenAgeGatingEvent)
            // The query is kept even though the send was stopped, and no response job was ever
            // started.
            assertEquals("what is a quasar", conversation._componentState.value.query)
            assertNull(conversation.chatComponent.responseJob)
        } finally {
            server.close()
        }
    }

    @Test
    fun aShareLinkOpensTheSharedConversationOverThePagesUntilItIsClosed() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            store.storeNow(AnonCredentials("anon-6", "challenge", "signature", Instant.DISTANT_FUTURE))
            val chat = app.appComponent().apiService.get() as ChatClient
            val created = chat.CreateConversation().executeBlocking(CreateConversationRequest(title = "Shared"))
            val shared = chat.ShareConversation().executeBlocking(ShareConversationRequest(conversation_id = created.conversation_id))
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()

            // A link that arrives while the app runs opens over the user's pages.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/share/${shared.share_link_id}")))
            // `newIntent` delivers the link to the running activity; idling lets the root open the
            // shared page.
            shadowOf(Looper.getMainLooper()).idle()
            val root = controller.get().root
            val page = root.sharedConversation.value.child!!.instance
            val deadline = System.currentTimeMillis() + 30_000
            // Stops when the page holds DorvoTraState, equals ErrorState, or 30 s have passed. On
            // ErrorState or timeout the cast below throws, so the test fails.
            while (page.state.value !is DorvoTraState && page.state.value != ErrorState && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The page's shareLinkId must equal the created conversation's id.
            assertEquals(created.conversation_id, (page.state.value as DorvoTraState).shareLinkId)
            // The user's Loaded page stays the active root child under the shared page.
            assertTrue(root.stack.value.active.instance is GrokRootComponent.Child.Loaded)
            page.dismiss()
            // Dismissing clears the root's shared-conversation slot at once.
            assertNull(root.sharedConversation.value.child)
        } finally {
            server.close()
        }
    }

    @Test
    fun aSubscriptionLinkOpensTheSubscriptionPageOverThePages() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-7")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/plans")))
            shadowOf(Looper.getMainLooper()).idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            // The settings child must exist, and its stack's top entry must be the subscription
            // page.
            assertTrue(loaded.settings.value.child!!.instance.stack.value.active.instance is DefaultGrokSettingsStackComponent.Child.Subscription)
        } finally {
            server.close()
        }
    }

    @Test
    fun aLinkWaitingForTheUsersPagesIsOpenedOnceTheyLoadEvenAfterTheActivityIsRecreated() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            // No credential is stored before launch, so the link has no user's pages to open over
            // and must wait.
            val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/plans"))).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // Recreating before any user loads checks that the waiting link outlives the first
            // activity instance.
            controller.recreate()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            (app.appComponent().credentialsRepository.get() as CredentialStore)
                .storeNow(AnonCredentials("anon-9", "challenge", "signature", Instant.DISTANT_FUTURE))
            // The credential stored after recreation lets the root load the user; idling runs both
            // the load and the waiting link.
            shadowOf(Looper.getMainLooper()).idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            // The safe calls make a missing settings child fail this assertion instead of throwing
            // NullPointerException.
            assertTrue(loaded.settings.value.child?.instance?.stack?.value?.active?.instance is DefaultGrokSettingsStackComponent.Child.Subscription)
        } finally {
            server.close()
        }
    }

    @Test
    fun anImagePostLinkOpensThatPostsMediaPageOverTheFeed() {
        val server = GrpcStandInServer()
        try {
            // The post is registered on the media handler before the server starts, so the page's
            // first load finds it.
            MediaBackend(server).posts["post-8"] = MediaPost(id = "post-8", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = "https://assets.localhost/i/fox.jpg")
            server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            (app.appComponent().credentialsRepository.get() as CredentialStore)
                .storeNow(AnonCredentials("anon-8", "challenge", "signature", Instant.DISTANT_FUTURE))
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine/post/post-8"))
            val controller = Robolectric.buildActivity(GrokActivity::class.java, link).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // Both `child!!` calls fail if the feed or its media page was not opened by the launch
            // link.
            val page = controller.get().root.imagineFeed.value.child!!.instance.mediaPage.value.child!!.instance
            val deadline = System.currentTimeMillis() + 30_000
            // Polls until the media container has loaded successfully or 30 s have passed; the
            // cast below then fails for any other state.
            while (page.state.mediaContainer !is DataSuccess && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(MediaContainer("post-8"), ((page.state.mediaContainer as DataSuccess).data as GrokMediaContainer).containerId)
            // The analytics are told which imagine link was opened.
            assertTrue(java.io.File(app.filesDir, "analytics/events.log").readLines().contains("image_feed_deep_link action=open_post"))
            // A recreated activity brings the feed back with the post's page open over it; it is still the user's, closed when they sign out.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // After recreation the media page's configuration must equal the one built from the
            // post's id, so it was restored and not rebuilt empty.
            assertEquals(image.args.WithMediaId(MediaContainer("post-8")), controller.get().root.imagineFeed.value.child?.instance?.mediaPage?.value?.child?.configuration)
            (app.appComponent().credentialsRepository.get() as CredentialStore).storeNow(null)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(controller.get().root.imagineFeed.value.child)
        } finally {
            server.close()
        }
    }

    @Test
    fun aQueryLinksModelIsChosenOnTheDrawnChatPage() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        // Two models: Fast is the default, while Expert is named by its normalModelIdentifier
        // "grok-expert", the value the link's m parameter carries.
        server.config.payload =
            """{"config":{"authless_grok_models":{"models":[
                 {"id":"fast","isDefault":true,"title":"Fast","normalModelIdentifier":"grok-fast"},
                 {"id":"expert","title":"Expert","normalModelIdentifier":"grok-expert"}]}}}"""
        // The link names the model by its back-end name and has no text to send.
        val controller = startedWithAnonUser("anon-10", Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/?m=grok-expert")))
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        // The activity's Compose content is drawn in a 1080×1920 test scene so its texts can be
        // read.
        val scene = testScene(1080, 1920) { content() }
        try {
            // True when any node in the scene shows exactly this text.
            fun drawn(text: String) = scene.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            val deadline = System.currentTimeMillis() + 30_000
            // Each pass idles the looper, draws a frame and suspends for 10 ms, until "Expert" is
            // drawn or 30 s pass.
            while (!drawn("Expert") && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                scene.render()
                delay(10)
            }
            // The selector shows the link's model chosen instead of the default one.
            assertTrue(drawn("Expert"))
            // The default model's title must not be drawn anywhere, so the selector shows only the
            // link's choice.
            assertFalse(drawn("Fast"))
        } finally {
            // The scene is closed before the server, whether or not the assertions passed.
            scene.close()
            server.close()
        }
    }
}
