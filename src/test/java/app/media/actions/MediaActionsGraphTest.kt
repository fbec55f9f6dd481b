package app.media.actions

import ai.x.grom.GrokApplication
import android.Manifest
import android.os.Looper
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feed.ActionRequest
import app.feed.Hide
import app.feed.ImageRow
import app.identity.ConfigHolder
import backend.GrpcStandInServer
import backend.MediaBackend
import entry.EntryPoint
import grok.media.GrokMediaContainerRepository
import image.args.MediaContainer
import kotlin.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.CreateMediaPostRequest
import pellevo.MediaClient
import pellevo.MediaPostType
import app.chat4.GrokChatRetryHandler
import app.video.work.FeedbackEvent
import java.io.IOException
import testing.storeNow

/** The signed-in user's graph builds the imagine screens' media action handler on the Media service. */
@RunWith(RobolectricTestRunner::class)
class MediaActionsGraphTest {
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    @After
    fun tearDown() = server.close()

    @Test
    fun aLikeFromTheUsersHandlerReachesTheBackEnd() = runBlocking {
        server.start()
        // Storage permission is granted on the application so the action passes its permission
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The credentials expire at DISTANT_FUTURE, so they count as valid for the whole test, and
        // their user id matches the component requested below.
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-7", "challenge", "signature", Instant.DISTANT_FUTURE))
        val media = (graph.activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("anon-7")).mediaActions
        val handler = media.mediaActionHandlerProvider.get() as MediaActionHandler
        // The provider returns the same handler each time, so the handler is scoped to the user
        // component.
        assertSame(handler, media.mediaActionHandlerProvider.get())

        // The post is created through the graph's own MediaClient, so it lands on the same server
        // the handler uses.
        val post = (media.mediaClientProvider.get() as MediaClient).CreateMediaPost().execute(
            CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "http://127.0.0.1/img/cat.png", null, "a cat"),
        ).post!!
        val id = MediaContainer(post.id)
        // The handler's store is fetched from the same component, so the container loaded here is
        // the one the action looks up.
        val store = media.mediaDataStoreProvider.get() as GrokMediaContainerRepository
        val image = ImageRow(store.fetchContainer(id, true)!!.images.single())

        handler.launchAction(ActionRequest(Hide, id, image, EntryPoint.Feed))
        // Runs posted main-thread work and polls until the back end records the like, failing
        // after 30 seconds.
        withTimeout(30_000) {
            while (id.value !in backend.liked) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        assertTrue(id.value in backend.liked)
    }

    @Test
    fun theUserGraphsHandlerFactoryBuildsTheSharedVideoBookkeepingAndANewChatRetryEachTime() = runBlocking {
        server.start()
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("anon-8"))
        // The pending-feedback bookkeeping is one instance per user component.
        val pending = user.cancellationHelperProvider.get() as FeedbackEvent
        assertSame(pending, user.cancellationHelperProvider.get())
        // The user component and its media-actions part hand out the same data store.
        assertSame(user.mediaDataStoreProvider.get(), user.mediaActions.mediaDataStoreProvider.get())

        // The chat retry handler is a new object on each get.
        val retry = user.chatRetryHandler.get() as GrokChatRetryHandler
        assertNotSame(retry, user.chatRetryHandler.get())
        // A network IOException is accepted for retry, while an IllegalStateException is not.
        assertTrue(retry.tryRetry(null, IOException("reset")) {})
        assertFalse(retry.tryRetry(null, IllegalStateException("bad request")) {})
    }
}
