/*
 * Each test gets a user component from the app's graph by its own id, builds that user's feed
 * component, sends intents, and then checks effects, UI state or the user's repositories. Effects
 * are subscribed with undispatched async before the intent goes out, so none is missed. Waits idle
 * the main looper where the awaited work is posted there. The gRPC server is started inside each
 * test and closed together with the shared lifecycle in tearDown.
 */
package app.imagine.feed

import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.feed.EventSource
import app.feed.InputRow
import app.feed.OnMediaGenPromptSend
import app.feed.OnMediaTypeSelected
import app.content.OpenContainer
import backend.MediaBackend
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import app.feed.OnPhotosSelectedForAnimate
import app.identity.ConfigHolder
import app.session2.ImagineImageUploadRepository
import android.Manifest
import android.os.Looper
import app.feed.OpenMediaLibrary
import app.feed.Uploading
import app.preferences.BooleanPreferenceDataStore
import app.ui.permissions.PhotoPermissionState
import camera.PermissionStatus
import app.core2.AnonCredentials
import app.core2.CredentialStore
import backend.GrpcStandInServer
import kotlin.time.Instant
import org.robolectric.Shadows.shadowOf
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import app.feed.OnMediaContainerClick
import image.args.MediaContainer
import image.args.WithMediaId
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import grok.media.GrokMediaContainerRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.storeNow

/** The imagine feed from the user's graph: photos picked to animate become local containers that upload. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedComponentTest {
    private val server = GrpcStandInServer()
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val lifecycle = LifecycleRegistry()
    /**
     * Used by most tests' components; destroying the lifecycle in tearDown ends them.
     */
    private val context = DefaultComponentContext(lifecycle)

    @After
    fun tearDown() {
        lifecycle.destroy()
        server.close()
    }

    @Test
    fun aVideoPromptCreatesItsContainerAndOpensIt() = runBlocking {
        server.start()
        val backend = MediaBackend(server)
        val graph = app.appComponent()
        (graph.credentialsRepository.get() as CredentialStore)
            .storeNow(AnonCredentials("anon-10", "challenge", "signature", Instant.DISTANT_FUTURE))
        val feed = (graph.activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("anon-10")).mediaActions.imageFeedComponent(context)
        // Undispatched, so the collector is subscribed to effects before the intent below can emit
        // OpenContainer.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { feed.effects.first { it is OpenContainer } }

        feed.handleIntent(InputRow(OnMediaGenPromptSend("a cat surfing", EventSource.VIDEO)))

        withTimeout(30_000) {
            while (!opened.isCompleted) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        val container = (opened.await() as OpenContainer).containerId
        // The effect's container id is the key of the post that the MediaBackend recorded, and
        // that post carries the typed prompt.
        assertEquals("a cat surfing", backend.posts.getValue(container.value).prompt)
    }

    @Test
    fun openingTheLibraryRereadsThePhotoPermissionFirst() = runBlocking {
        server.start()
        val feed = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-11")).mediaActions.imageFeedComponent(context)
        // No permission has been granted yet, so the state starts out DENIED.
        assertEquals(PhotoPermissionState(PermissionStatus.DENIED), feed.uiState.state.value.permissionState)
        // Subscribes before the action so the first effect is caught; the 30-second timeout runs
        // inside the async.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { feed.effects.first() } }

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        FeedAction0(feed, 4).invoke()

        assertEquals(OpenMediaLibrary, opened.await())
        // The state is set on the user's scope.
        withTimeoutOrNull(30_000) { while (feed.uiState.state.value.permissionState != PhotoPermissionState(PermissionStatus.GRANTED)) delay(20) }
        assertEquals(PhotoPermissionState(PermissionStatus.GRANTED), feed.uiState.state.value.permissionState)
    }

    @Test
    fun theUsersOptOutTurnsOffTheVideoOfAnAnimatedPhoto() = runBlocking {
        server.start()
        val media = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-12")).mediaActions
        (media.booleanPreferenceDataStoreProvider.get() as BooleanPreferenceDataStore)
            .setFlag("imagine_auto_generate_video_on_image_upload_off", true)
        val uploads = media.imageUploadRepositoryProvider.get() as ImagineImageUploadRepository
        // Watches the upload repository from before the intent, waiting for its first non-empty
        // containers map.
        val started = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(30_000) { uploads.containersState.first { it.isNotEmpty() } }
        }

        media.imageFeedComponent(context).handleIntent(InputRow(OnPhotosSelectedForAnimate(listOf("content://photos/dog.png"))))
        // The photo's page, which uploads it, opens on the main thread.
        while (!started.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
        // The only upload holds the picked uri, with autoGenVideo false because of the flag.
        assertEquals(Uploading("content://photos/dog.png", autoGenVideo = false), started.await().values.single())
    }

    @Test
    fun theOpenMediaPageComesBackWithTheRecreatedFeed() {
        server.start()
        val media = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-13")).mediaActions
        // After the click, save() on this keeper yields the first component's saved state.
        val keeper = StateKeeperDispatcher()
        media.imageFeedComponent(DefaultComponentContext(lifecycle, keeper)).handleIntent(OnMediaContainerClick(MediaContainer("post-1")))

        // A fresh lifecycle and a keeper restored from that saved state rebuild the feed as it
        // would be after recreation.
        val recreated = media.imageFeedComponent(DefaultComponentContext(LifecycleRegistry(), StateKeeperDispatcher(keeper.save())))
        // The restored media page's child is configured with the clicked container.
        assertEquals(WithMediaId(MediaContainer("post-1")), recreated.mediaPage.value.child?.configuration)
    }

    @Test
    fun aPhotoPickedToAnimateIsAddedToTheFeedAndUploaded() = runBlocking {
        server.start()
        val media = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-9")).mediaActions
        val feed = media.imageFeedComponent(context)

        // Video is selected before the photo is picked, and the selection is expected to be
        // unchanged afterwards.
        feed.handleIntent(InputRow(OnMediaTypeSelected(EventSource.VIDEO)))
        feed.handleIntent(InputRow(OnPhotosSelectedForAnimate(listOf("content://photos/cat.png"))))

        val store = media.mediaDataStoreProvider.get() as GrokMediaContainerRepository
        val uploads = media.imageUploadRepositoryProvider.get() as ImagineImageUploadRepository
        withTimeout(30_000) {
            // Polls the media store for a container whose image URL is still the picked content
            // uri, which is the local container before upload.
            while (store.containers.value.values.none { c -> c.images.any { it.image.url == "content://photos/cat.png" } }) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
        // Then waits for the upload repository to list the upload.
        withTimeout(30_000) { while (uploads.containersState.value.isEmpty()) delay(20) }
        assertEquals(EventSource.VIDEO, feed.uiState.state.value.selectedMediaType)
        // The upload's container id matches one of the store's container ids by value.
        assertTrue(uploads.containersState.value.keys.single().value in store.containers.value.keys.map { it.value })
    }
}
