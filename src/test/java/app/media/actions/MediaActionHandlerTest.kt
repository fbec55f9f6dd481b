package app.media.actions

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import ai.x.grom.image.video.GrokGeneratedVideoDownloadService
import ai.x.grom.image.work.VideoGenerationWorkerTest
import app.feed.GrokVideoPost
import app.feed.Video
import image.args.PostId
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.agegating.AgeGatingRepository
import app.identity.ConfigHolder
import app.video.work.FeedbackEvent
import app.video.work.VideoGenerationRepository
import app.video.work.VideoGenerationWorkObserver
import caldaza.VideoGenerationWorkCache
import provider.DatabaseProviderImpl
import work.WorkScope
import app.download.DownloadCompleteReceiver
import app.download.MediaDownloader
import app.feed.ActionRequest
import app.feed.AgeVerificationSheet
import app.feed.Close
import app.feed.CopyLink
import app.feed.Hide
import app.feed.ImageRow
import app.feed.MakeVideoAction
import app.feed.PermissionsRequiredEvent
import app.feedback.FeedbackReporter
import app.imagine.MediaActionDispatcher
import app.lifecycle.AppLifecycleObserver
import app.media.like.SyncManager
import app.media.like.TimedFetcher
import app.permissions.Permission
import app.permissions.PermissionChecker
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import playback.PlaybackController
import playback.VideoPlayerHolder
import app.share.ShareChooser
import app.video.download.GeneratedVideoDownloader
import app.feed.ShareAction
import backend.GrpcStandInServer
import backend.MediaBackend
import com.squareup.wire.GrpcClient
import entry.EntryPoint
import grok.media.GrokMediaContainerRepository
import image.args.MediaContainer
import image.args.NormalPrompt
import java.lang.reflect.Proxy
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import media.ApiClient
import media.ComponentProvider
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.CreateMediaPostRequest
import pellevo.MediaClient
import pellevo.MediaPostType
import verification.AgeVerificationStatus

/** Media actions as the imagine screens send them: checks first, then the back end. */
@RunWith(RobolectricTestRunner::class)
class MediaActionHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = GrpcStandInServer()
    private val backend = MediaBackend(server)
    /**
     * H2_PRIOR_KNOWLEDGE makes OkHttp speak HTTP/2 over cleartext straight away, which gRPC over a
     * plain local URL needs; server.start() supplies that base URL.
     */
    private val mediaClient = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(MediaClient::class)
    /**
     * A dynamic proxy whose handler returns null for every call, used as a reporter that records
     * nothing.
     */
    private val reporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter
    private val api = ApiClient(mediaClient, null, reporter)
    /**
     * A SupervisorJob keeps one failing action from cancelling the others; tearDown cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The container store is shared by the sync manager, the video repository and the handler, so
     * a container fetched here is the one every action sees.
     */
    private val store = GrokMediaContainerRepository(app.api.ApiClient(mediaClient, Dispatchers.IO), TimedFetcher(), Dispatchers.Default)
    private val syncManager = SyncManager(
        scope, app.data.ApiClient(api), store, Dispatchers.Default, TimedFetcher(),
        ComponentProvider(ComponentProvider.Providers(Supplier { api }, Supplier { store })),
    )
    private val workCache = VideoGenerationWorkCache()
    private val pending = FeedbackEvent()
    private val workManager = VideoGenerationWorkerTest.workManager
    /**
     * Read at check time by the checker below, so adding to this set before launching an action
     * changes what the handler is allowed to do.
     */
    private val granted = mutableSetOf<Permission>()
    /**
     * Age gating always answers NOT_VERIFIED here, for both this holder and the handler.
     */
    private val checks = PermissionStateHolder(
        AgeGatingRepository { AgeVerificationStatus.NOT_VERIFIED },
        object : PermissionChecker { override fun isGranted(permission: Permission) = permission in granted },
        scope,
    )
    /**
     * The handler gets real downloaders, share chooser, playback and video-generation objects, all
     * wired to the same context, store, sync manager and scope.
     */
    private val handler = MediaActionHandler(
        MediaDownloader(context, emptySet(), Dispatchers.Unconfined, Dispatchers.Unconfined, DownloadCompleteReceiver(context), reporter),
        GeneratedVideoDownloader(context, emptyMap()),
        ShareChooser(context),
        VideoGenerationRepository(
            DatabaseProviderImpl(Supplier { workManager }), ConfigHolder("user-1"), workCache,
            VideoGenerationWorkObserver(WorkScope(workManager), store, workCache, pending, scope, Dispatchers.Default), pending, syncManager,
        ),
        syncManager,
        PlaybackController(VideoPlayerHolder(ExoPlayer.Builder(context).build(), DefaultMediaSourceFactory(context))),
        MediaActionDispatcher(api),
        store,
        checks,
        AgeGatingRepository { AgeVerificationStatus.NOT_VERIFIED },
        AppLifecycleObserver(),
        reporter,
        scope,
        context,
    )

    /** Waits for [done], running what the actions posted to the main thread meanwhile. */
    private suspend fun until(done: () -> Boolean) = withTimeout(30_000) {
        // Polls until the condition holds or 30 seconds pass, when withTimeout throws and fails
        // the test.
        while (!done()) {
            // Runs the tasks the actions have posted to the paused Robolectric main looper;
            // without this, main-thread work such as the clipboard write would never run.
            shadowOf(Looper.getMainLooper()).idle()
            // The short delay gives work on Dispatchers.Default time to progress between polls.
            delay(20)
        }
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    /**
     * Creates an image post through the gRPC client, then fetches its container into the store
     * (second argument true) and wraps its only image, so the handler finds the container locally.
     */
    private suspend fun storedImage(): Pair<MediaContainer, ImageRow> {
        val post = mediaClient.CreateMediaPost().execute(
            CreateMediaPostRequest(MediaPostType.MEDIA_POST_TYPE_IMAGE, "http://127.0.0.1/img/cat.png", null, "a cat"),
        ).post!!
        val id = MediaContainer(post.id)
        return id to ImageRow(store.fetchContainer(id, true)!!.images.single())
    }

    @Test
    fun aSharedImageLinkIsCopiedAndALikeReachesTheBackEnd() = runBlocking {
        granted += Permission.WRITE_EXTERNAL_STORAGE
        val (id, image) = storedImage()

        // The share and the Hide request are launched back to back without waiting; the checks
        // below cover both outcomes.
        handler.launchAction(ActionRequest(ShareAction(CopyLink), id, image, EntryPoint.Feed))
        handler.launchAction(ActionRequest(Hide, id, image, EntryPoint.Feed))

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The like shows at once in the local like state (withContainer).
        until { clipboard.primaryClip != null && id.value in backend.liked && id in syncManager.flow.value.localLikeState.likedMediaContainers }
        // The copied link ends with the share path and the image's post id.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("/share/${image.post.postId.value}"))
        // Once the link is copied, no share destination is left loading.
        assertEquals(null, handler.uiStateFlow.value.shareLoadingDestination)
    }

    @Test
    fun aMatureVideoModeWaitsForTheAgeCheck() = runBlocking {
        val (id, image) = storedImage()

        // The age check answers NOT_VERIFIED, so the video request must stop at a requirement
        // instead of starting generation.
        handler.launchAction(ActionRequest(MakeVideoAction(NormalPrompt("spicy", "spicy", null, true), null, null), id, image, EntryPoint.Lightbox))

        // Polls until the handler publishes a requirement, failing after 30 seconds.
        withTimeout(30_000) { while (handler.uiStateFlow.value.actionRequirementUiState == null) delay(20) }
        assertTrue(handler.uiStateFlow.value.actionRequirementUiState is AgeVerificationSheet)
    }

    @Test
    fun savingWithoutStoragePermissionAsksForItInsteadOfSaving() = runBlocking {
        val (id, image) = storedImage()
        // UNDISPATCHED starts collecting eventFlow before the action is launched, so an event
        // emitted right away is not missed; the timeout fails the test if no event arrives.
        val asked = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { checks.eventFlow.first() } }

        // No permission was granted, so this request should only report that storage permission is
        // needed.
        handler.launchAction(ActionRequest(Close, id, image, EntryPoint.Feed))

        val event = asked.await() as PermissionsRequiredEvent
        // Exactly one permission, storage, is asked for.
        assertEquals(listOf(Permission.WRITE_EXTERNAL_STORAGE), event.result.permissions)
    }

    @Test
    fun savingAVideoStartsTheDownloadServiceWithTheChosenRendition() = runBlocking {
        // Both storage and notifications are granted, so the video save can go ahead.
        granted += listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.POST_NOTIFICATIONS)
        val post = GrokVideoPost(
            "http://127.0.0.1/v/clip.mp4", "http://127.0.0.1/v/clip-hd.mp4", "normal", 6f, null, null,
            1f, null, PostId("video-1"), null, null,
        )

        // With useHd true, the download is expected to use the second, HD URL of the post.
        handler.launchAction(ActionRequest(Close, MediaContainer("c-1"), Video(post, useHd = true), EntryPoint.Feed))

        var started: android.content.Intent? = null
        // nextStartedService removes the intent it returns, so the value is kept in started the
        // moment one appears.
        until { shadowOf(context).nextStartedService?.also { started = it } != null }
        assertEquals(GrokGeneratedVideoDownloadService::class.java.name, started!!.component!!.className)
        assertEquals("http://127.0.0.1/v/clip-hd.mp4", started!!.getStringExtra("EXTRA_VIDEO_URL"))
        // The started toast is posted through the main looper, so the test waits for it as well.
        until { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(ai.x.grom.R.string.video_download_started), ShadowToast.getTextOfLatestToast())
    }
}
