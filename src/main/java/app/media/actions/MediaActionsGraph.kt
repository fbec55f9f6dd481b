package app.media.actions

import app.flow.SelectionStore
import app.imagefeed.ImageFeedRepository
import app.imagefeed.ImageFeedSocket
import android.content.Context
import app.agegating.AgeGatingRepository
import app.core.AppComponent2
import app.core2.ChildPageLambda
import app.core2.CredentialStore
import app.download.DownloadCompleteReceiver
import app.download.MediaDownloader
import app.feedback.FeedbackReporter
import app.connection.ImagineConfigRepository
import app.datastore.UserPreferencesDataStoreFactory
import app.feedback.FeatureConfigRepository
import app.imageedit.ImageEditLauncherProvider
import app.imagine.feed.ImageFeedComponent
import app.imagine.feed.VideoComponent
import app.imageedit.ImageEditLauncher
import app.effect.ViewCallbacks
import app.lifecycle.LifecycleBinder
import app.player.PlayerHolder2
import image.args.ImagineSingleMediaArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.arkivanov.decompose.ComponentContext
import app.preferences.BooleanPreferenceDataStore
import app.preferences.FeatureFlags
import app.session2.ImagineImageUploadRepository
import app.ui.permissions.PermissionHelper
import app.ui.permissions.PhotoPermissionChecker
import app.upload.ApiConfig
import app.video.work.VideoGenerationRepository
import app.lifecycle.AppLifecycleObserver
import app.data.ApiClient as LikeApi
import app.imagine.MediaActionDispatcher
import app.media.like.SyncManager
import app.media.like.TimedFetcher
import app.share.ShareChooser
import app.video.download.GeneratedVideoDownloader
import app.video.work.FeedbackEvent
import app.video.work.VideoGenerationWorkObserver
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import auth.AuthInitUseCase
import caldaza.VideoGenerationWorkCache
import grok.media.GrokMediaContainerRepository
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import media.ApiClient
import media.ComponentProvider
import pellevo.MediaClient
import playback.PlaybackController
import playback.VideoPlayerHolder
import provider.DatabaseProviderImpl
import work.WorkScope

/**
 * The user's media bindings that the imagine screens act through: the Media service on the user's
 * gRPC client, the container store, likes, video generation, downloads, sharing and playback, and
 * the [MediaActionHandler] that [ServiceProvider] builds from them (its permission and age checks
 * from [FactoryProvider]), and the imagine feed's view model on them. Cached bindings live as long
 * as the user's graph.
 */
class MediaActionsGraph(private val user: AppComponent2) {
    private val graph = user.appComponent
    private val context: Context get() = graph.contextProvider.a as Context
    private val io: CoroutineContext get() = graph.ioContextProvider.get() as CoroutineContext
    private val compute: CoroutineContext get() = graph.computeContextProvider.get() as CoroutineContext

    /** The Media service, on the connection of the user's gRPC service (the chat client). */
    val mediaClientProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        pellevo.GrpcMediaClient((user.grpcServiceProvider.get() as pellevo.GrpcChatClient).client)
    })

    /** The Media service's calls, reported to analytics and signed in through the user's auth use case. */
    val mediaApiProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        ApiClient(
            mediaClientProvider.get() as MediaClient,
            user.authInitialisationUseCaseProvider.get() as AuthInitUseCase,
            graph.analyticsProvider.get() as FeedbackReporter,
            io,
        )
    })
    val imagineMediaNetworkServiceProvider: nf.c_2 = nf.a_2.c(nf.c_2 { MediaActionDispatcher(mediaApiProvider.get() as ApiClient) })
    /** The user graph's container tracker and media container store (one store a user). */
    val containerTrackerProvider: nf.c_2 = user.localToServerContainerTrackerProvider
    val mediaDataStoreProvider: nf.c_2 = user.mediaDataStoreProvider
    val likeRepositoryProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        val api = mediaApiProvider.get() as ApiClient
        val store = mediaDataStoreProvider.get() as GrokMediaContainerRepository
        SyncManager(
            user.coroutineScopeProvider.a as CoroutineScope,
            LikeApi(api),
            store,
            compute,
            containerTrackerProvider.get() as TimedFetcher,
            ComponentProvider(ComponentProvider.Providers(Supplier { api }, Supplier { store })),
        )
    })
    val workObserverProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        VideoGenerationWorkObserver(
            WorkScope((graph.workManagerWrapperProvider.get() as DatabaseProviderImpl).provider.get()),
            mediaDataStoreProvider.get() as GrokMediaContainerRepository,
            graph.workCacheProvider.get() as VideoGenerationWorkCache,
            user.cancellationHelperProvider.get() as FeedbackEvent,
            user.coroutineScopeProvider.a as CoroutineScope,
            compute as CoroutineDispatcher,
        )
    })
    val videoGenerationRepositoryProvider: nf.c_2 = nf.a_2.c(
        ImageEditLauncherProvider(
            graph.workManagerWrapperProvider,
            user.userIdProvider,
            graph.workCacheProvider,
            workObserverProvider,
            user.cancellationHelperProvider,
            likeRepositoryProvider,
        )
    )
    val ageGatingRepositoryProvider: nf.c_2 = nf.a_2.c(nf.c_2 { AgeGatingRepository(graph.ageStatus.get() as f.ActionContext) })
    val downloadReceiverProvider: nf.c_2 = nf.a_2.c(nf.c_2 { DownloadCompleteReceiver(context) })
    val mediaDownloaderProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        @Suppress("UNCHECKED_CAST")
        MediaDownloader(
            context,
            graph.authRequestHeaderProviders.get() as Set<ChildPageLambda>,
            io,
            graph.mainContextProvider.get() as CoroutineDispatcher,
            downloadReceiverProvider.get() as DownloadCompleteReceiver,
            graph.analyticsProvider.get() as FeedbackReporter,
        )
    })
    val generatedVideoDownloaderProvider: nf.c_2 = nf.c_2 {
        GeneratedVideoDownloader(context, mapOf("user" to graph.credentialsRepositoryProvider.get() as CredentialStore))
    }
    val shareChooserProvider: nf.c_2 = nf.c_2 { ShareChooser(context) }
    val playbackControllerProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        PlaybackController(VideoPlayerHolder(ExoPlayer.Builder(context).build(), DefaultMediaSourceFactory(context)))
    })
    val loggingHelperProvider: nf.c_2 = nf.c_2 { AppLifecycleObserver() }

    /** The requests' permission and age checks (the factory's mode 0). */
    val permissionStateHolderProvider = FactoryProvider(
        ageGatingRepositoryProvider,
        graph.permissionCheckerProvider,
        user.coroutineScopeProvider,
        0,
    )

    /** The user's imagine settings (such as the auto-video opt-out), in the user's settings store. */
    val booleanPreferenceDataStoreProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        BooleanPreferenceDataStore((user.userPreferencesDataStoreFactoryProvider.get() as UserPreferencesDataStoreFactory).create("grok_settings"))
    })
    private val featureFlagsProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        FeatureFlags((user.userPreferencesDataStoreFactoryProvider.get() as UserPreferencesDataStoreFactory).create("grok_settings"))
    })
    val imagineConfigRepositoryProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        ImagineConfigRepository(graph.featureConfigRepositoryProvider.get() as FeatureConfigRepository, featureFlagsProvider.get() as FeatureFlags)
    })
    val imageUploadRepositoryProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        ImagineImageUploadRepository(
            user.fileUploadRepositoryProvider.get() as ApiConfig,
            mediaDataStoreProvider.get() as GrokMediaContainerRepository,
            likeRepositoryProvider.get() as SyncManager,
            videoGenerationRepositoryProvider.get() as VideoGenerationRepository,
            imagineConfigRepositoryProvider.get() as ImagineConfigRepository,
            graph.analyticsProvider.get() as FeedbackReporter,
            featureFlagsProvider.get() as FeatureFlags,
            user.coroutineScopeProvider.a as CoroutineScope,
            io,
        )
    })

    /** The user's image-generation socket and the feed sections its answers fill. */
    val imageFeedSocketProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        app.imagefeed.ImageFeedSocket(
            context,
            graph.socketOkHttpClientProvider.get() as okhttp3.OkHttpClient,
            graph.analyticsProvider.get() as FeedbackReporter,
            user.coroutineScopeProvider.a as CoroutineScope,
            mediaDataStoreProvider.get() as GrokMediaContainerRepository,
        )
    })

    /**
     * A new imagine feed view model on the user's bindings, for the feed screen's [componentContext]:
     * its sections come from [feedRepository], and it keeps the image-generation socket open through
     * [socketRegistry] while it lives.
     */
    fun imageFeedComponent(
        componentContext: ComponentContext,
        feedRepository: ImageFeedRepository? = (imageFeedSocketProvider.get() as ImageFeedSocket).repository,
        socketRegistry: SelectionStore? = (imageFeedSocketProvider.get() as ImageFeedSocket).registry,
    ): ImageFeedComponent = ImageFeedComponent(
        componentContext,
        imagineConfigRepositoryProvider.get() as ImagineConfigRepository,
        mediaActionHandlerProvider.get() as MediaActionHandler,
        videoGenerationRepositoryProvider.get() as VideoGenerationRepository,
        mediaDataStoreProvider.get() as GrokMediaContainerRepository,
        imageUploadRepositoryProvider.get() as ImagineImageUploadRepository,
        graph.analyticsProvider.get() as FeedbackReporter,
        booleanPreferenceDataStoreProvider.get() as BooleanPreferenceDataStore,
        PermissionHelper(context, PhotoPermissionChecker()),
        user.coroutineScopeProvider.a as CoroutineScope,
        feedRepository,
        socketRegistry,
        ::videoComponent,
        ::libraryComponent,
        { scope -> media.images.PhotoPickerController(media.images.MediaLoader(context, media.images.PhotoPermissions.of(context)), media.images.MediaStoreSource(context), scope) },
    )

    /** The user's liked and generated media, as the media library shows them. */
    val likeSyncManagerProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        app.media.like.LikeSyncManager(likeRepositoryProvider.get() as SyncManager, user.coroutineScopeProvider.a as CoroutineScope)
    })

    /** A new media library page on the user's bindings, for the library screen's [componentContext]; [output] is its host. */
    fun libraryComponent(componentContext: ComponentContext, output: app.imagine.destination.DestinationOutput): app.imagine.feed.LibraryComponent =
        app.imagine.feed.LibraryComponent(
            componentContext,
            output,
            likeSyncManagerProvider.get() as app.media.like.LikeSyncManager,
            mediaDataStoreProvider.get() as GrokMediaContainerRepository,
            videoGenerationRepositoryProvider.get() as VideoGenerationRepository,
            mediaActionHandlerProvider.get() as MediaActionHandler,
            imagineConfigRepositoryProvider.get() as ImagineConfigRepository,
            graph.analyticsProvider.get() as FeedbackReporter,
            LifecycleBinder(),
        )

    /**
     * Image edits: the image edit service on the connection of the user's gRPC service, one edit a
     * container at a time, in the user's scope.
     */
    val imageEditLauncherProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        val scope = user.coroutineScopeProvider.a as CoroutineScope
        ImageEditLauncher(
            network.ImageEditNetworkService(
                scope,
                (user.grpcServiceProvider.get() as pellevo.GrpcChatClient).client,
                graph.analyticsProvider.get() as FeedbackReporter,
                user.authInitialisationUseCaseProvider.get() as AuthInitUseCase,
                io,
            ),
            mediaDataStoreProvider.get() as GrokMediaContainerRepository,
            app.imageedit.ActiveRequestTracker(scope),
            graph.analyticsProvider.get() as FeedbackReporter,
            likeRepositoryProvider.get() as SyncManager,
            scope,
        )
    })

    /** The main video's mute state, shared by the user's media screens. */
    val mainVideoMuteStateManagerProvider: nf.c_2 = nf.a_2.c(nf.c_2 { PlayerHolder2() })

    /**
     * A new single-media view model (a container the feed opens, or a photo being uploaded) on the
     * user's bindings, for the media screen's [componentContext]. Its work runs in a child of the
     * user's scope, which the component ends when it is destroyed.
     */
    fun videoComponent(componentContext: ComponentContext, args: ImagineSingleMediaArgs, viewCallbacks: ViewCallbacks): VideoComponent {
        val userScope = user.coroutineScopeProvider.a as CoroutineScope
        return VideoComponent(
            componentContext,
            args,
            viewCallbacks,
            mediaDataStoreProvider.get() as GrokMediaContainerRepository,
            mediaActionHandlerProvider.get() as MediaActionHandler,
            imagineConfigRepositoryProvider.get() as ImagineConfigRepository,
            booleanPreferenceDataStoreProvider.get() as BooleanPreferenceDataStore,
            videoGenerationRepositoryProvider.get() as VideoGenerationRepository,
            imageUploadRepositoryProvider.get() as ImagineImageUploadRepository,
            imageEditLauncherProvider.get() as ImageEditLauncher,
            CoroutineScope(userScope.coroutineContext + SupervisorJob(userScope.coroutineContext[Job])),
            context,
            graph.analyticsProvider.get() as FeedbackReporter,
            graph.analyticsProvider.get() as FeedbackReporter,
            mainVideoMuteStateManagerProvider.get() as PlayerHolder2,
            LifecycleBinder(),
        )
    }

    val mediaActionHandlerProvider: nf.c_2 = nf.a_2.c(
        ServiceProvider(
            mediaDownloaderProvider,
            generatedVideoDownloaderProvider,
            shareChooserProvider,
            videoGenerationRepositoryProvider,
            likeRepositoryProvider,
            playbackControllerProvider,
            imagineMediaNetworkServiceProvider,
            mediaDataStoreProvider,
            permissionStateHolderProvider,
            ageGatingRepositoryProvider,
            loggingHelperProvider,
            graph.analyticsProvider,
            user.coroutineScopeProvider,
            graph.contextProvider,
        )
    )
}
