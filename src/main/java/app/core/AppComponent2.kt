/*
 * Builds one user's object graph on top of the app-wide AppComponent. The constructor stores its
 * three arguments, and the init block then creates the providers in dependency order, each from
 * inputs created before it. The coroutine scope and the ConfigHolder are each wrapped once and
 * shared by the user-scoped providers, and many remote services take one shared gRPC service
 * wrapper. Sign-in is circular, since the auth service needs the use case and the use case needs
 * the service, so a delegate holder breaks the cycle. After init, the property initializers below
 * it run in declaration order, and the UserComponent overrides give workers the video generation
 * service, a result cache and the app graph.
 */
package app.core

import config.ConfigHolder
import apiservices.ApiServiceFactory
import audio.AudioEventHandlerFactory
import cache.CacheFactory
import cache.VideoGenerationResultCache
import java.util.function.Supplier
import repository.VideoGenRepository
import calculators.CalculatorFactory
import chatapi.ChatApi
import app.chat4.ChatComponentProvider
import childpagelambdas.ChildPageLambda
import childpages.ChildPageLoading
import childpages.PostRepositoryAssistedFactory
import childpages.PostRepositoryFactory
import conversationfactories.ServiceProvider3
import datastores.MediaDataStoreFactory
import editor.EditorStateFactory
import kotlinx.coroutines.CoroutineScope
import app.content.DependencyFactory
import factories.ProviderFactory
import app.content.ProviderFactory2
import factories.ServiceFactory
import factories.ServiceProvider
import app.content.ServiceProvider2
import frames.FrameProcessorAssistedFactory
import grpcfactories.GrpcClientFactory
import grpcservices.GrpcServiceFactory
import handlers.HandlerFactory
import handlers.VoiceSessionFactory
import historyfactories.ChatViewModel
import historyfactories.ChildPageLoaded
import historyfactories.FetchAllPromptsBlock
import historyfactories.HistoryServiceModule
import historyfactories.RepositoryFactory
import app.session.StateSupplier
import app.media.like.HeaderInterceptorFactory
import app.imageedit.ImageEditLauncherProvider
import mediafactories.HttpRepositoryFactory
import mediafactories.MediaFactory
import mediafactories.SocketManagerFactory
import models.ModelRepositoryFactory
import networksources.NetworkSourceFactory
import permissions.PermissionFactory
import processors.ProcessorFactory
import repofactories.UseCaseFactory
import search.SearchRepositoryFactory
import servicefactories.NetworkServiceFactory
import servicefactories.SharedStateFactory
import timeouts.Timeouts
import trackers.TrackerFactory
import uploads.UploadManagerFactory
import app.core.UserComponent
import utils.UtilFactory
import videotracks.VideoTrackManagerFactory
import voice.VoiceRepositoryFactory
import voiceevents.VoiceEventsFactory

/**
 * Wires the providers behind UserComponent from the app-level AppComponent and the ConfigHolder
 * and CoroutineScope passed in for this instance. Building an AppComponent2 throws
 * IllegalStateException if the auth use case holder already has a delegate.
 */
class AppComponent2(
    hvpDeviceProvider: AppComponent,
    appExecutors: ConfigHolder,
    coroutineScope: CoroutineScope
) : UserComponent {

    /**
     * A reference to this same instance, assigned before any provider below is built.
     */
    val thisComponent: AppComponent2 = this
    /**
     * The app component argument, stored under this name. appComponent returns it, and
     * mediaCacheProvider reads the context and HTTP client through it rather than through the
     * constructor parameter, which is the same object.
     */
    val notificationDismissReceiverProvider: AppComponent = hvpDeviceProvider
    /**
     * Inside init and the property initializers, the bare name appExecutors resolves to the
     * constructor parameter, not to this property. Both hold the same ConfigHolder, which owner
     * returns and userIdProvider wraps.
     */
    val appExecutors: ConfigHolder = appExecutors
    /**
     * The same shadowing applies here: init reads the parameter and wraps it once into
     * coroutineScopeProvider, while hostContext returns this stored scope.
     */
    val coroutineScope: CoroutineScope = coroutineScope
    /** The user this component was built for. */
    val owner: ConfigHolder get() = appExecutors
    /** The scope of the user's work, cancelled when the component is destroyed. */
    val hostContext: CoroutineScope get() = coroutineScope
    /** The user's media cache, released when the component is destroyed. */
    val userScopedCache: nf.c_2 get() = simpleCacheProvider
    /**
     * The vals from here down have no initializer, so Kotlin requires init to assign each one
     * exactly once and rejects any read before that assignment. A new field here therefore needs
     * its assignment in init, placed after all of its inputs.
     */
    val coroutineScopeProvider: nf.b_2
    /**
     * The raw gRPC client factory, kept unwrapped. grpcServiceProvider wraps it, and
     * videoGenerationNetworkServiceProvider takes it directly.
     */
    val caldaZaGrpcClientProvider: GrpcClientFactory
    val grpcServiceProvider: nf.c_2
    val authInitialisationUseCaseProvider: DependencyFactory
    val authServiceProvider: nf.c_2
    val videoGenerationNetworkServiceProvider: nf.c_2
    val trackerProvider: nf.c_2
    val userIdProvider: nf.b_2
    val userPreferencesDataStoreFactoryProvider: nf.c_2
    val settingsProvider: nf.c_2
    val contextDependencyProvider: nf.c_2
    val booleanPreferenceDataStoreProvider: nf.c_2
    val simpleCacheProvider: nf.c_2
    val downloaderProvider: nf.c_2
    val connectionRegistryProvider: nf.c_2
    val imagineMediaNetworkServiceProvider: nf.c_2
    val localToServerContainerTrackerProvider: nf.c_2
    val mediaDataStoreProvider: nf.c_2
    val sharedSocketManagerProvider: nf.c_2
    val contextServiceProvider: nf.c_2
    val socketConnectionProvider: nf.c_2
    val intPreferenceDataStoreProvider: nf.c_2
    val cancellationHelperProvider: nf.c_2
    val workObserverProvider: nf.c_2
    val likeRepositoryProvider: nf.c_2
    val videoGenerationRepositoryProvider: nf.c_2
    val mediaDownloadProvider: nf.c_2
    val userProfileRepositoryProvider: nf.c_2
    /**
     * A plain CalculatorFactory, not a wrapper. The age gating repository receives the object
     * itself.
     */
    val ageCalculator: CalculatorFactory
    val ageGatingRepositoryProvider: nf.c_2
    val analyticsTrackerProvider: nf.c_2
    val fileUploadRepositoryProvider: nf.c_2
    val mediaUploadManagerProvider: nf.c_2
    val mediaStateProvider: nf.c_2
    val cameraPermissionControllerProvider: nf.c_2
    val permissionHandlerProvider: nf.c_2
    val permissionStateProvider: nf.c_2
    val postLoaderProvider: nf.c_2
    val tutorialDataStoreProvider: nf.c_2
    val tutorialManagerProvider: nf.c_2
    val modelRepoProvider: nf.c_2
    val modelSelectionProvider: nf.c_2
    val shareConversationRepoProvider: nf.c_2
    val historyEventsProvider: nf.c_2
    val tasksFeaturesProvider: nf.c_2
    val conversationRepoProvider: nf.c_2
    val inputControllerProvider: nf.c_2
    val exceptionMessageUtilProvider: nf.c_2
    val attachmentMessageUtilProvider: nf.c_2
    /**
     * chatActionController and imageResponseProcessor are plain ServiceProvider2 objects, not
     * nf.c_2 wrappers, and the chat controller receives them in that form.
     */
    val chatActionController: ServiceProvider2
    val imageResponseProcessor: ServiceProvider2
    /**
     * Holds the unwrapped MediaFactory that chatControllerProvider also receives, so the field and
     * the controller hold one instance.
     */
    val imageQueryHandler: nf.c_2
    val queryMetaDataHandlerProvider: nf.c_2
    val chatRetryHandler: HandlerFactory
    val chatControllerProvider: nf.c_2
    val searchDataRepoProvider: nf.c_2
    val configManagerProvider: nf.c_2
    val searchRepoProvider: nf.c_2
    val searchControllerProvider: nf.c_2
    val apiServiceProvider: nf.c_2
    val apiClientProvider: nf.c_2
    val mediaSaverProvider: nf.c_2
    val sharedStateProvider: nf.c_2
    val voiceRepoProvider: nf.c_2
    val voiceServiceManagerProvider: nf.c_2
    /**
     * Built with nf.b_2.a, like the scope and user id wrappers, rather than with nf.a_2.c.
     */
    val frameProcessorFactory: nf.b_2
    val cameraControllerProvider: nf.c_2
    val videoTrackManagerProvider: nf.c_2
    val loggingHelperProvider: nf.c_2
    val audioEventHandlerProvider: nf.c_2
    val voiceEventsImplProvider: nf.c_2
    val voiceSessionProvider: nf.c_2
    val voiceEvents: ServiceProvider2
    val dateFormatterProvider: nf.c_2
    val historyRepositoryFactory: nf.b_2
    val historyRepoProvider: nf.c_2
    val historyFeaturesProvider: nf.c_2
    /**
     * The history list, paging and details factories are plain objects, not wrappers. Each is
     * built on historyEventsProvider and the main context.
     */
    val historyListFactory: ServiceFactory
    val historyPagingFactory: ProviderFactory
    val historyDetailsFactory: ProviderFactory
    val apiRepositoryProvider: nf.c_2
    val contentSettingsProvider: nf.c_2
    val grpcRepositoryProvider: nf.c_2
    val grpcDataProvider: nf.c_2
    val datedRepositoryProvider: nf.c_2
    val historyUpdatesFactory: ServiceProvider3
    val historyChangesFactory: ServiceProvider3
    val featureGrpcRepositoryProvider: nf.c_2
    val childPageProvider: nf.c_2
    val contextHelperProvider: nf.c_2
    val imageEditNetworkServiceProvider: nf.c_2
    val imageEditRepositoryProvider: nf.c_2
    val editorStateProvider: nf.c_2
    val preferenceSyncProvider: nf.c_2
    val preferenceAnalyticsProvider: nf.c_2
    val preferenceStoreProvider: nf.c_2
    val mediaCacheProvider: nf.c_2

    /**
     * The order of steps is fixed by the data flow: a provider can only be built after every input
     * it takes exists. Moving a step above one of its inputs does not compile.
     */
    init {
        // The CoroutineScope argument is wrapped once here. This one wrapper is then passed to
        // every provider below that takes a coroutine scope.
        coroutineScopeProvider = nf.b_2.a(coroutineScope)
        // Built from the app component's OkHttp client and environment providers with trailing 4.
        // The same class appears again with other inputs for upload limits (0), model access (1),
        // preference analytics (2) and the voice environment (3).
        caldaZaGrpcClientProvider = GrpcClientFactory(
            hvpDeviceProvider.okHttpClientProvider,
            hvpDeviceProvider.environmentProvider,
            4
        )
        // Wraps a GrpcServiceFactory over the raw client. Auth, media, profile, upload, model,
        // chat, search, voice, history, image edit and preference providers take this wrapper, so
        // a change to it reaches almost every feature.
        grpcServiceProvider = nf.a_2.c(GrpcServiceFactory(caldaZaGrpcClientProvider, 4))
        // Created with no arguments and no delegate. It is handed to the auth service before the
        // use case it will point to exists. Every provider that takes it, above or below, reaches
        // the use case through the delegate set further down.
        authInitialisationUseCaseProvider = DependencyFactory()
        // Built first in the auth cycle. It receives the still-empty holder instead of the use
        // case.
        authServiceProvider = nf.a_2.c(
            NetworkServiceFactory(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.credentialsRepositoryProvider as gg.a_2,
                hvpDeviceProvider.ioContextProvider, 0
            )
        )
        // Kept as a local, so the rest of the graph can reach it only through the holder's
        // delegate. It takes authServiceProvider, which is why the service had to be built first.
        val authInitialisationUseCase = nf.a_2.c(
            UseCaseFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.credentialsRepositoryProvider as gg.a_2,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                authServiceProvider,
                hvpDeviceProvider.mainContextProvider,
                hvpDeviceProvider.ioContextProvider, 0
            )
        )
        // The auth service needs the use case and the use case needs the auth service, so the use case is set on a delegate once.
        if (authInitialisationUseCaseProvider.delegate != null) {
            // The exception carries no message. It fires when the holder already has a delegate,
            // so a second use case fails here instead of replacing the first.
            throw IllegalStateException()
        }
        // From here on the holder leads to the use case, which closes the cycle. Providers built
        // before and after this step reach the same use case.
        authInitialisationUseCaseProvider.delegate = authInitialisationUseCase
        // This provider takes caldaZaGrpcClientProvider directly, not the wrapped
        // grpcServiceProvider, along with the shared auth holder.
        videoGenerationNetworkServiceProvider = nf.a_2.c(
            NetworkServiceFactory(
                coroutineScopeProvider,
                caldaZaGrpcClientProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.ioContextProvider, 1
            )
        )
        trackerProvider = nf.a_2.c(TrackerFactory.INSTANCE)
        // The ConfigHolder argument, wrapped as the user id. The preference data store factory,
        // the user's media cache, the video generation repository and the customization feature
        // take it, so these are the providers that receive this user's ConfigHolder.
        userIdProvider = nf.b_2.a(appExecutors)
        // The per-user preference factory, built from the IO context, the shared scope, the app
        // context and the user id. It feeds settings and the ServiceProvider2 stores for booleans
        // (12), ints (13), age gating (11), tutorials (10), shared conversations (8) and
        // preferences (14). It also feeds the model and voice repositories, preference sync and
        // analytics, and the settings factory.
        userPreferencesDataStoreFactoryProvider = nf.a_2.c(
            ServiceFactory(
                hvpDeviceProvider.ioContextProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.contextProvider,
                userIdProvider
            )
        )
        // Settings feed the settings helper of the conversation repository, the chat controller
        // and the content settings handler.
        settingsProvider = nf.a_2.c(DependencyFactory(userPreferencesDataStoreFactoryProvider, 5))
        // Kept local because contextDependencyProvider is its only consumer. ServiceProvider over
        // the app context recurs with trailing 25, 6, 15, 5, 23, 0 and 24, and only that number
        // tells those instances apart.
        val contextScopedProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 25))
        contextDependencyProvider = nf.a_2.c(DependencyFactory(contextScopedProvider, 15))
        // The boolean preference store. Its only consumer in this file is the camera permission
        // controller.
        booleanPreferenceDataStoreProvider = nf.a_2.c(ServiceProvider2(userPreferencesDataStoreFactoryProvider, 12))
        // Built from the app context and the user id. userScopedCache returns this provider, and
        // mediaCacheProvider takes it at the end of init.
        simpleCacheProvider = nf.a_2.c(CacheFactory(hvpDeviceProvider.contextProvider, userIdProvider, 1))
        // An input for downloaderProvider only. The downloader also takes the app's auth request
        // headers, and mediaSaverProvider is built on the downloader.
        val downloadServiceProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 6))
        downloaderProvider = nf.a_2.c(
            NetworkServiceFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.authRequestHeaderProviders,
                hvpDeviceProvider.ioContextProvider,
                downloadServiceProvider,
                hvpDeviceProvider.analyticsProvider
            )
        )
        // A connection registry on the shared scope wrapper. socketConnectionProvider combines it
        // with the socket manager.
        connectionRegistryProvider = nf.a_2.c(ServiceProvider(coroutineScopeProvider, 3))
        // The media network service over the shared gRPC wrapper, with trailing 2. It feeds the
        // media data store, the like repository, the post repository factory and the network
        // source behind the post loader.
        imagineMediaNetworkServiceProvider = nf.a_2.c(
            ApiServiceFactory(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.ioContextProvider,
                2
            )
        )
        // The header interceptor object, wrapped as the local-to-server tracker. The media data
        // store and the like repository take this one provider.
        localToServerContainerTrackerProvider = nf.a_2.c(HeaderInterceptorFactory.INSTANCE)
        // The media data store, built over the media network service and the tracker on the
        // compute context. Cancellation, work observing, posts, likes, uploads, media state and
        // image editing all build on it.
        mediaDataStoreProvider = nf.a_2.c(
            MediaDataStoreFactory(
                imagineMediaNetworkServiceProvider,
                localToServerContainerTrackerProvider,
                hvpDeviceProvider.computeContextProvider
            )
        )
        // The socket chain runs in three steps. The app's socket HTTP client goes through
        // ServiceProvider2 (2), then DependencyFactory (1), then the manager below, so the manager
        // never takes the client directly.
        val socketClientProvider = nf.a_2.c(ServiceProvider2(hvpDeviceProvider.socketOkHttpClientProvider, 2))
        val socketFactoryProvider = nf.a_2.c(DependencyFactory(socketClientProvider, 1))
        // The socket manager, on the shared scope and IO context. socketConnectionProvider takes
        // it together with network info and the connection registry.
        sharedSocketManagerProvider = nf.a_2.c(
            SocketManagerFactory(
                socketFactoryProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.ioContextProvider,
                hvpDeviceProvider.analyticsProvider
            )
        )
        contextServiceProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 15))
        socketConnectionProvider = nf.a_2.c(
            ServiceFactory(
                hvpDeviceProvider.networkInfoProvider,
                coroutineScopeProvider,
                sharedSocketManagerProvider,
                connectionRegistryProvider
            )
        )
        // The int preference store, read by the upload limits factory and the upload manager.
        intPreferenceDataStoreProvider = nf.a_2.c(ServiceProvider2(userPreferencesDataStoreFactoryProvider, 13))
        // The cancellation helper, over the work manager wrapper, the media data store and the
        // video generation network service. The work observer takes it, and the video generation
        // repository takes both of them.
        cancellationHelperProvider = nf.a_2.c(
            HandlerFactory(
                hvpDeviceProvider.workManagerWrapperProvider,
                mediaDataStoreProvider,
                videoGenerationNetworkServiceProvider,
                3
            )
        )
        // Must come after cancellationHelperProvider, which it takes along with the work cache and
        // the shared scope.
        workObserverProvider = nf.a_2.c(
            NetworkServiceFactory(
                hvpDeviceProvider.workManagerWrapperProvider,
                mediaDataStoreProvider,
                hvpDeviceProvider.workCacheProvider,
                cancellationHelperProvider,
                coroutineScopeProvider
            )
        )
        // A plain post repository factory, passed only into the assisted factory, whose nf.b_2.a
        // wrapper goes to the like repository. The same plain-then-wrapped shape recurs for child
        // page loading, frame processors and the history repository.
        val postRepositoryFactory = PostRepositoryFactory(imagineMediaNetworkServiceProvider, mediaDataStoreProvider, 0)
        val postRepositoryAssistedFactory = nf.b_2.a(PostRepositoryAssistedFactory(postRepositoryFactory))
        // The like repository, on the compute context. The video generation repository, the upload
        // manager and the image edit repository all take it.
        likeRepositoryProvider = nf.a_2.c(
            UseCaseFactory(
                hvpDeviceProvider.computeContextProvider,
                imagineMediaNetworkServiceProvider as gg.a_2,
                mediaDataStoreProvider as gg.a_2,
                localToServerContainerTrackerProvider as gg.a_2,
                coroutineScopeProvider,
                postRepositoryAssistedFactory
            )
        )
        // The user's video generation repository, built on the work manager wrapper, the user id,
        // the work cache, the work observer, the cancellation helper and the like repository.
        videoGenerationRepositoryProvider = nf.a_2.c(
            ImageEditLauncherProvider(
                hvpDeviceProvider.workManagerWrapperProvider,
                userIdProvider,
                hvpDeviceProvider.workCacheProvider,
                workObserverProvider,
                cancellationHelperProvider,
                likeRepositoryProvider
            )
        )
        // A local file downloader on the app's HTTP client and muxer, with trailing 0.
        // searchDataRepoProvider uses the same class with the OkHttp client, feature config and
        // trailing 1.
        val mediaFileDownloaderProvider = nf.a_2.c(
            HttpRepositoryFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.httpClientProvider,
                hvpDeviceProvider.muxerProvider,
                hvpDeviceProvider.ioContextProvider,
                0
            )
        )
        // Unlike the file downloader it wraps, this provider also takes the auth request headers.
        mediaDownloadProvider = nf.a_2.c(
            MediaFactory(
                hvpDeviceProvider.contextProvider,
                mediaFileDownloaderProvider,
                hvpDeviceProvider.authRequestHeaderProviders
            )
        )
        // Takes both the auth holder and authServiceProvider, plus credentials and the shared
        // scope. The same class is reused further down with other inputs for history updates.
        userProfileRepositoryProvider = nf.a_2.c(
            ChildPageLoaded(
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider,
                authServiceProvider,
                hvpDeviceProvider.credentialsRepositoryProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        // Passed as is to age gating. tutorialCalculatorProvider, by contrast, wraps its
        // CalculatorFactory(1).
        ageCalculator = CalculatorFactory(2)
        val ageGatingDataStoreProvider = nf.a_2.c(ServiceProvider2(userPreferencesDataStoreFactoryProvider, 11))
        // Age gating combines the profile repository, the calculator and its own preference store.
        // The voice repository and the content settings handler take it.
        ageGatingRepositoryProvider = nf.a_2.c(
            MediaFactory(userProfileRepositoryProvider, ageCalculator, ageGatingDataStoreProvider)
        )
        analyticsTrackerProvider = nf.a_2.c(ServiceProvider2(hvpDeviceProvider.analyticsProvider, 9))
        // The upload repository, built from the context, the gRPC wrapper, the auth holder,
        // feature config, analytics and the IO context. It feeds the upload manager, the input
        // controller and the image query factory.
        fileUploadRepositoryProvider = nf.a_2.c(
            ChatViewModel(
                hvpDeviceProvider.contextProvider,
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                hvpDeviceProvider.analyticsProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        // Upload limits from feature config and the int preference store. It stays unwrapped and
        // only the upload manager uses it.
        val uploadLimitsFactory = GrpcClientFactory(
            hvpDeviceProvider.featureConfigRepositoryProvider,
            intPreferenceDataStoreProvider,
            0
        )
        // Gathers nine inputs, so it must follow the upload, like and video generation
        // repositories, the media data store and the limits factory.
        mediaUploadManagerProvider = nf.a_2.c(
            UploadManagerFactory(
                fileUploadRepositoryProvider,
                mediaDataStoreProvider,
                likeRepositoryProvider,
                videoGenerationRepositoryProvider,
                uploadLimitsFactory,
                hvpDeviceProvider.analyticsProvider,
                intPreferenceDataStoreProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.computeContextProvider
            )
        )
        // ProviderFactory2 with trailing 2. The same class builds the camera permission controller
        // (4), the settings helper (3) and history search (0).
        mediaStateProvider = nf.a_2.c(ProviderFactory2(mediaDataStoreProvider, coroutineScopeProvider, 2))
        // The camera permission controller, over the boolean preference store. The permission
        // handler and the camera controller take it.
        cameraPermissionControllerProvider = nf.a_2.c(
            ProviderFactory2(booleanPreferenceDataStoreProvider, coroutineScopeProvider, 4)
        )
        // Must follow the camera permission controller. The permission state provider then wraps
        // this handler together with the context, the IO context and the scope.
        permissionHandlerProvider = nf.a_2.c(
            ServiceFactory(
                cameraPermissionControllerProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.analyticsProvider
            )
        )
        permissionStateProvider = nf.a_2.c(
            PermissionFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.ioContextProvider,
                permissionHandlerProvider,
                coroutineScopeProvider
            )
        )
        // A plain network source over the media network service. It is wrapped by ChildPageLoading
        // and nf.b_2.a before the post loader takes it with feature config and the scope.
        val networkSourceFactory = NetworkSourceFactory(imagineMediaNetworkServiceProvider)
        val childPageLoadingFactory = nf.b_2.a(ChildPageLoading(networkSourceFactory))
        postLoaderProvider = nf.a_2.c(
            MediaFactory(
                childPageLoadingFactory,
                hvpDeviceProvider.featureConfigRepositoryProvider as gg.a_2,
                coroutineScopeProvider
            )
        )
        tutorialDataStoreProvider = nf.a_2.c(ServiceProvider2(userPreferencesDataStoreFactoryProvider, 10))
        val tutorialCalculatorProvider = nf.a_2.c(CalculatorFactory(1))
        // The tutorial manager takes feature config, credentials, the tutorial store, the wrapped
        // CalculatorFactory(1), analytics and the compute context.
        tutorialManagerProvider = nf.a_2.c(
            UseCaseFactory(
                hvpDeviceProvider.featureConfigRepositoryProvider as gg.a_2,
                hvpDeviceProvider.credentialsRepositoryProvider as gg.a_2,
                tutorialDataStoreProvider as gg.a_2,
                tutorialCalculatorProvider,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                hvpDeviceProvider.computeContextProvider
            )
        )
        // A local model access factory (trailing 1), passed only to the model repository.
        val modelAccessFactory = GrpcClientFactory(
            hvpDeviceProvider.credentialsRepositoryProvider,
            hvpDeviceProvider.featureConfigRepositoryProvider,
            1
        )
        // Takes ten inputs, including the active conversation state and user preferences. Model
        // selection and the conversation repository both build on it.
        modelRepoProvider = nf.a_2.c(
            ModelRepositoryFactory(
                hvpDeviceProvider.credentialsRepositoryProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.activeConversationStateProvider,
                hvpDeviceProvider.analyticsProvider,
                modelAccessFactory,
                userPreferencesDataStoreFactoryProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        val timeoutsProvider = nf.a_2.c(Timeouts.INSTANCE)
        // The only provider in this file wrapped with nf.e_2.a instead of nf.a_2.c. It takes the
        // model repository, the timeouts object and the main context.
        modelSelectionProvider = nf.e_2.a(
            UseCaseFactory(
                modelRepoProvider as gg.a_2,
                timeoutsProvider,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                hvpDeviceProvider.credentialsRepositoryProvider as gg.a_2,
                hvpDeviceProvider.featureConfigRepositoryProvider as gg.a_2,
                hvpDeviceProvider.mainContextProvider
            )
        )
        // The share conversation store (8). Only the conversation repository reads it.
        shareConversationRepoProvider = nf.a_2.c(ServiceProvider2(userPreferencesDataStoreFactoryProvider, 8))
        // One history events provider, taken by the conversation repository and by the history
        // list, paging, details and updates providers, so the chat and history providers all hold
        // the same instance.
        historyEventsProvider = nf.a_2.c(StateSupplier.INSTANCE)
        tasksFeaturesProvider = nf.a_2.c(ServiceProvider2(hvpDeviceProvider.featureConfigRepositoryProvider, 7))
        val settingsHelperProvider = nf.a_2.c(
            ProviderFactory2(hvpDeviceProvider.contextProvider, settingsProvider, 3)
        )
        // Takes eleven inputs, including the model repository, history events, task features and
        // the settings helper. The chat controller takes the result.
        conversationRepoProvider = nf.a_2.c(
            ChatApi(
                coroutineScopeProvider,
                grpcServiceProvider,
                modelRepoProvider,
                hvpDeviceProvider.analyticsProvider,
                shareConversationRepoProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                authInitialisationUseCaseProvider,
                historyEventsProvider,
                tasksFeaturesProvider,
                settingsHelperProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        inputControllerProvider = nf.a_2.c(
            UseCaseFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.imageLoader,
                fileUploadRepositoryProvider,
                hvpDeviceProvider.analyticsProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                coroutineScopeProvider
            )
        )
        // The exception message util (trailing 1). It feeds both the retry handler and the chat
        // controller.
        exceptionMessageUtilProvider = nf.a_2.c(
            UtilFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.credentialsRepositoryProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                1
            )
        )
        attachmentMessageUtilProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 5))
        // Trailing 19 and 20 are the only difference between these two. imageResponseProcessor
        // then goes to the image query factory, the image query handler factory and the chat
        // controller.
        chatActionController = ServiceProvider2(hvpDeviceProvider.analyticsProvider, 19)
        imageResponseProcessor = ServiceProvider2(hvpDeviceProvider.analyticsProvider, 20)
        queryMetaDataHandlerProvider = nf.a_2.c(CalculatorFactory(7))
        // Left unwrapped, and built on feature config, the exception message util and analytics.
        chatRetryHandler = HandlerFactory(
            hvpDeviceProvider.featureConfigRepositoryProvider,
            exceptionMessageUtilProvider,
            hvpDeviceProvider.analyticsProvider,
            4
        )
        // These two locals are inputs to chatControllerProvider; the handler factory is also the chat page's.
        val imageQueryFactory = UseCaseFactory(
            queryMetaDataHandlerProvider,
            imageResponseProcessor,
            fileUploadRepositoryProvider,
            hvpDeviceProvider.analyticsProvider,
            hvpDeviceProvider.featureConfigRepositoryProvider,
            hvpDeviceProvider.contextProvider
        )
        val imageQueryHandlerFactory = MediaFactory(
            hvpDeviceProvider.featureConfigRepositoryProvider,
            imageResponseProcessor,
            imageQueryFactory
        )
        // Stored unwrapped, so this field and the chat controller share the same object.
        imageQueryHandler = imageQueryHandlerFactory
        // Takes fifteen inputs: the conversation repository, input controller, message utils,
        // action controller, settings, active conversation state, image processor and handlers,
        // retry handler and credentials. It must come after all of them.
        chatControllerProvider = nf.a_2.c(
            ChatComponentProvider(
                conversationRepoProvider,
                inputControllerProvider,
                hvpDeviceProvider.analyticsProvider,
                exceptionMessageUtilProvider,
                attachmentMessageUtilProvider,
                chatActionController,
                settingsProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                hvpDeviceProvider.activeConversationStateProvider,
                hvpDeviceProvider.computeContextProvider,
                imageResponseProcessor,
                queryMetaDataHandlerProvider,
                chatRetryHandler,
                imageQueryHandlerFactory,
                hvpDeviceProvider.credentialsRepositoryProvider
            )
        )
        // The search data repository. The search repository combines it with the config manager
        // (6).
        searchDataRepoProvider = nf.a_2.c(
            HttpRepositoryFactory(
                hvpDeviceProvider.contextProvider,
                hvpDeviceProvider.okHttpClientProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                hvpDeviceProvider.ioContextProvider,
                1
            )
        )
        configManagerProvider = nf.a_2.c(ServiceProvider2(hvpDeviceProvider.featureConfigRepositoryProvider, 6))
        searchRepoProvider = nf.a_2.c(SearchRepositoryFactory(searchDataRepoProvider, configManagerProvider, 0))
        // A search service over the shared scope, the gRPC wrapper, the auth holder and analytics.
        // The search controller takes it along with the search repository and the config manager.
        val searchServiceProvider = nf.a_2.c(
            ServiceFactory(
                coroutineScopeProvider,
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider
            )
        )
        searchControllerProvider = nf.a_2.c(
            NetworkServiceFactory(
                searchRepoProvider,
                searchServiceProvider,
                configManagerProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        // apiServiceProvider and apiClientProvider take the same four inputs in the same order and
        // differ only in trailing 3 versus 1. apiRepositoryProvider swaps analytics and the auth
        // holder and uses 0, and the media network service uses 2.
        apiServiceProvider = nf.a_2.c(
            ApiServiceFactory(
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider,
                hvpDeviceProvider.ioContextProvider,
                3
            )
        )
        apiClientProvider = nf.a_2.c(
            ApiServiceFactory(
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider,
                hvpDeviceProvider.ioContextProvider,
                1
            )
        )
        // The media saver, over the context, the downloader and analytics, with trailing 0.
        // UtilFactory recurs with 1 for exception messages, 3 for the media cache and a
        // three-argument form for logging.
        mediaSaverProvider = nf.a_2.c(
            UtilFactory(
                hvpDeviceProvider.contextProvider,
                downloaderProvider,
                hvpDeviceProvider.analyticsProvider,
                0
            )
        )
        sharedStateProvider = nf.a_2.c(SharedStateFactory.INSTANCE)
        // A local voice environment built from feature config and the app environment (3), passed
        // only to the voice repository.
        val voiceEnvironmentFactory = GrpcClientFactory(
            hvpDeviceProvider.featureConfigRepositoryProvider,
            hvpDeviceProvider.environmentProvider,
            3
        )
        // Also takes the age gating repository, so it must follow it. The logging helper and the
        // voice session build on this repository.
        voiceRepoProvider = nf.a_2.c(
            VoiceRepositoryFactory(
                userPreferencesDataStoreFactoryProvider as gg.a_2,
                grpcServiceProvider as gg.a_2,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                voiceEnvironmentFactory,
                ageGatingRepositoryProvider as gg.a_2,
                hvpDeviceProvider.ioContextProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider as gg.a_2
            )
        )
        voiceServiceManagerProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 23))
        // ProcessorFactory(13) is wrapped by FrameProcessorAssistedFactory and nf.b_2.a, and only
        // the camera controller takes the result.
        val frameProcessors = ProcessorFactory(13)
        frameProcessorFactory = nf.b_2.a(FrameProcessorAssistedFactory(frameProcessors))
        val cameraFeaturesFactory = ServiceProvider2(hvpDeviceProvider.featureConfigRepositoryProvider, 18)
        // Built over the camera permission controller, frame processors, camera features (18), the
        // scope, the main context and the app context. The video track manager and the voice
        // session take it.
        cameraControllerProvider = nf.a_2.c(
            UseCaseFactory(
                cameraPermissionControllerProvider,
                frameProcessorFactory,
                cameraFeaturesFactory,
                coroutineScopeProvider,
                hvpDeviceProvider.mainContextProvider,
                hvpDeviceProvider.contextProvider
            )
        )
        videoTrackManagerProvider = nf.a_2.c(VideoTrackManagerFactory(cameraControllerProvider, coroutineScopeProvider))
        loggingHelperProvider = nf.a_2.c(
            UtilFactory(hvpDeviceProvider.analyticsProvider, coroutineScopeProvider, voiceRepoProvider)
        )
        // voiceEventsImplProvider backs both the DependencyFactory (11) handed to the voice
        // session and the voiceEvents ServiceProvider2 (15), so both reach the same provider.
        audioEventHandlerProvider = nf.a_2.c(AudioEventHandlerFactory.INSTANCE)
        voiceEventsImplProvider = nf.a_2.c(VoiceEventsFactory.INSTANCE)
        val voiceEventsFactory = DependencyFactory(voiceEventsImplProvider, 11)
        // The widest consumer in the voice stack, with fourteen inputs. These include the voice
        // repository, service manager, camera controller, video track manager, logging helper,
        // permission checker, audio handler and voice events factory.
        voiceSessionProvider = nf.a_2.c(
            VoiceSessionFactory(
                hvpDeviceProvider.contextProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.analyticsProvider,
                voiceRepoProvider,
                hvpDeviceProvider.okHttpClientProvider,
                hvpDeviceProvider.activeConversationStateProvider,
                hvpDeviceProvider.credentialsRepositoryProvider,
                voiceServiceManagerProvider,
                cameraControllerProvider,
                videoTrackManagerProvider,
                loggingHelperProvider,
                hvpDeviceProvider.permissionCheckerProvider,
                audioEventHandlerProvider,
                voiceEventsFactory
            )
        )
        voiceEvents = ServiceProvider2(voiceEventsImplProvider, 15)
        // The date formatter, used by the history module, both dated history repositories and the
        // history updates and changes repositories.
        dateFormatterProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 0))
        // The module is filled by property assignment rather than by constructor arguments. All
        // five properties are set before the module is handed to FetchAllPromptsBlock.
        val historyServiceModule = HistoryServiceModule(0)
        historyServiceModule.api = grpcServiceProvider
        historyServiceModule.analytics = hvpDeviceProvider.analyticsProvider
        historyServiceModule.authInitialisationUseCase = authInitialisationUseCaseProvider
        historyServiceModule.dateFormatter = dateFormatterProvider
        historyServiceModule.ioContext = hvpDeviceProvider.ioContextProvider
        // Feeds two paths: the history repository (ServiceProvider with 1 and false) and the
        // history search ProviderFactory2 (0).
        historyRepositoryFactory = nf.b_2.a(FetchAllPromptsBlock(historyServiceModule))
        historyRepoProvider = nf.a_2.c(ServiceProvider(historyRepositoryFactory, 1, false))
        historyFeaturesProvider = nf.a_2.c(ServiceProvider2(hvpDeviceProvider.featureConfigRepositoryProvider, 0))
        historyListFactory = ServiceFactory(
            hvpDeviceProvider.mainContextProvider,
            historyRepoProvider,
            historyEventsProvider,
            historyFeaturesProvider
        )
        val historySearchProvider = nf.a_2.c(
            ProviderFactory2(historyRepositoryFactory, historyFeaturesProvider, 0)
        )
        // Paging and details use the same ProviderFactory class. Paging runs over history search
        // with 0, and details runs over the dated history source with 1.
        historyPagingFactory = ProviderFactory(
            historySearchProvider,
            historyEventsProvider,
            hvpDeviceProvider.mainContextProvider,
            0
        )
        // Takes the same inputs in the same order as datedRepositoryProvider; only trailing 0
        // versus 2 differs.
        val datedHistoryRepoProvider = nf.a_2.c(
            RepositoryFactory(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                dateFormatterProvider,
                hvpDeviceProvider.ioContextProvider,
                0
            )
        )
        val datedHistorySourceProvider = nf.a_2.c(DependencyFactory(datedHistoryRepoProvider, 0))
        historyDetailsFactory = ProviderFactory(
            datedHistorySourceProvider,
            historyEventsProvider,
            hvpDeviceProvider.mainContextProvider,
            1
        )
        apiRepositoryProvider = nf.a_2.c(
            ApiServiceFactory(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.ioContextProvider,
                0
            )
        )
        // HandlerFactory with trailing 1, over settings, age gating and feature config. The same
        // class builds the cancellation helper (3) and the retry handler (4).
        contentSettingsProvider = nf.a_2.c(
            HandlerFactory(
                settingsProvider,
                ageGatingRepositoryProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                1
            )
        )
        val grpcFeaturesFactory = ServiceProvider2(hvpDeviceProvider.featureConfigRepositoryProvider, 1)
        grpcRepositoryProvider = nf.a_2.c(
            NetworkServiceFactory(
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider,
                grpcFeaturesFactory,
                hvpDeviceProvider.ioContextProvider
            )
        )
        // grpcDataProvider and featureGrpcRepositoryProvider take the same five inputs in
        // different orders: auth holder, gRPC, feature config, analytics here, and gRPC, auth
        // holder, analytics, feature config there. Keep each order as written.
        grpcDataProvider = nf.a_2.c(
            RepositoryFactory(
                authInitialisationUseCaseProvider,
                grpcServiceProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                hvpDeviceProvider.analyticsProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        datedRepositoryProvider = nf.a_2.c(
            RepositoryFactory(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                dateFormatterProvider,
                hvpDeviceProvider.ioContextProvider,
                2
            )
        )
        val historyUpdatesRepoProvider = nf.a_2.c(
            ChildPageLoaded(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                dateFormatterProvider,
                coroutineScopeProvider,
                historyEventsProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        // History updates wrap their repository in ServiceProvider3 with the IO context.
        historyUpdatesFactory = ServiceProvider3(historyUpdatesRepoProvider, hvpDeviceProvider.ioContextProvider)
        val historyChangesRepoProvider = nf.a_2.c(
            ChatViewModel(
                grpcServiceProvider,
                hvpDeviceProvider.analyticsProvider,
                authInitialisationUseCaseProvider,
                dateFormatterProvider,
                coroutineScopeProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        // History changes use ServiceProvider3 with the main context and an extra byte argument 0,
        // so this call passes three arguments where the updates call passes two.
        historyChangesFactory = ServiceProvider3(
            historyChangesRepoProvider,
            hvpDeviceProvider.mainContextProvider,
            0.toByte()
        )
        featureGrpcRepositoryProvider = nf.a_2.c(
            RepositoryFactory(
                grpcServiceProvider,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.analyticsProvider,
                hvpDeviceProvider.featureConfigRepositoryProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        childPageProvider = nf.a_2.c(ChildPageLambda.INSTANCE)
        contextHelperProvider = nf.a_2.c(ServiceProvider(hvpDeviceProvider.contextProvider, 24))
        imageEditNetworkServiceProvider = nf.a_2.c(
            NetworkServiceFactory(
                coroutineScopeProvider,
                grpcServiceProvider as gg.a_2,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                authInitialisationUseCaseProvider,
                hvpDeviceProvider.ioContextProvider
            )
        )
        val imageEditScopeProvider = nf.a_2.c(ServiceProvider(coroutineScopeProvider, 7))
        // Takes the image edit network service, a separate scope-based ServiceProvider (7), the
        // media data store, analytics, the like repository and the shared scope.
        imageEditRepositoryProvider = nf.a_2.c(
            ImageEditLauncherProvider(
                imageEditNetworkServiceProvider,
                mediaDataStoreProvider,
                imageEditScopeProvider,
                hvpDeviceProvider.analyticsProvider,
                likeRepositoryProvider,
                coroutineScopeProvider
            )
        )
        editorStateProvider = nf.a_2.c(EditorStateFactory.INSTANCE)
        // Preference sync, built over the user preference factory, the auth holder, the gRPC
        // wrapper, analytics and the shared scope.
        preferenceSyncProvider = nf.a_2.c(
            NetworkServiceFactory(
                userPreferencesDataStoreFactoryProvider as gg.a_2,
                authInitialisationUseCaseProvider,
                grpcServiceProvider as gg.a_2,
                hvpDeviceProvider.analyticsProvider as gg.a_2,
                coroutineScopeProvider
            )
        )
        preferenceAnalyticsProvider = nf.a_2.c(
            GrpcClientFactory(userPreferencesDataStoreFactoryProvider, hvpDeviceProvider.analyticsProvider, 2)
        )
        preferenceStoreProvider = nf.a_2.c(ServiceProvider2(userPreferencesDataStoreFactoryProvider, 14))
        // The last step of init. It reads the app context and OkHttp client through
        // notificationDismissReceiverProvider and takes simpleCacheProvider, so it must follow the
        // user cache.
        mediaCacheProvider = nf.a_2.c(
            UtilFactory(
                notificationDismissReceiverProvider.contextProvider,
                notificationDismissReceiverProvider.okHttpClientProvider,
                simpleCacheProvider,
                3
            )
        )
    }

    // What a video generation worker reads of this graph (GrokWorkerFactory hands it the graph of
    // the user the work belongs to): the user's repository and result cache, and the app's graph.
    override val caldaZaRepositoryProvider: Supplier<VideoGenRepository>
        get() = Supplier { videoGenerationNetworkServiceProvider.get() as VideoGenRepository }
    /**
     * Declared after init, so this initializer runs after every provider above is assigned. The
     * lambda builds a VideoGenerationResultCache with no arguments, taking nothing from this
     * graph.
     */
    private val resultCache: nf.c_2 = nf.a_2.c(nf.c_2 { VideoGenerationResultCache() })
    /**
     * Each get on the Supplier calls resultCache.get() and casts the value to
     * VideoGenerationResultCache.
     */
    override val resultCacheProvider: Supplier<VideoGenerationResultCache>
        get() = Supplier { resultCache.get() as VideoGenerationResultCache }
    /**
     * Returns the app component passed to the constructor, the same object whose providers the
     * init block read.
     */
    override val appComponent: AppComponent get() = notificationDismissReceiverProvider

    /** The customization feature's factory (app/customize), on this user's providers. */
    val customizationFeatureFactoryProvider: nf.c_2 = nf.a_2.c(
        app.customize.CustomizationFeatureProvider(
            hvpDeviceProvider.contextProvider,
            userIdProvider,
            grpcServiceProvider,
            authInitialisationUseCaseProvider,
            hvpDeviceProvider.analyticsProvider,
            hvpDeviceProvider.featureConfigRepositoryProvider,
            hvpDeviceProvider.credentialsRepositoryProvider,
            hvpDeviceProvider.ioContextProvider,
            hvpDeviceProvider.mainContextProvider,
        )
    )

    /** The settings page's factory (grok/settings), on this user's providers. */
    val settingsFactory: grok.settings.GrokSettingsFactory = grok.settings.GrokSettingsFactory(
        nf.c_2 { (hvpDeviceProvider.authInit.get() as auth.AuthInitUseCase).signInService },
        hvpDeviceProvider.analyticsProvider,
        hvpDeviceProvider.credentialsRepositoryProvider,
        hvpDeviceProvider.featureConfigRepositoryProvider,
        userPreferencesDataStoreFactoryProvider,
        nf.a_2.c(nf.c_2 { app.agegating.AgeGatingRepository(hvpDeviceProvider.ageStatus.get() as f.ActionContext) }),
        hvpDeviceProvider.mainContextProvider,
        customizationFeatureFactoryProvider,
        coroutineScopeProvider,
    )

    /** The settings' user profile page's factory (app/userprofile2), on this user's stored session. */
    val userProfileFactory: app.userprofile2.UserProfileFactory = app.userprofile2.UserProfileFactory(this)

    /** The settings' subscription offer page's factory (app/billing). */
    val subscriptionFactory: app.billing.SubscriptionFactory = app.billing.SubscriptionFactory(this)

    /** The memories settings screen's factory (grok/memories/ui), on this user's chat client. */
    val memoriesSettingsFactory: grok.memories.ui.MemoriesSettingsFactory =
        grok.memories.ui.MemoriesSettingsFactory(grpcServiceProvider, hvpDeviceProvider.ioContextProvider)

    /** The recently deleted page's controllers (app/grok/recentlydeleted), on this user's chat client and sign-in. */
    val recentlyDeletedControllerProvider: app.grok.recentlydeleted.ControllerProvider =
        app.grok.recentlydeleted.ControllerProvider(
            grpcServiceProvider,
            authInitialisationUseCaseProvider,
            hvpDeviceProvider.analyticsProvider,
            hvpDeviceProvider.contextProvider,
            hvpDeviceProvider.ioContextProvider,
        )

    /** The user's media bindings and the imagine screens' media action handler built on them. */
    val mediaActions: app.media.actions.MediaActionsGraph = app.media.actions.MediaActionsGraph(this)

    /** Builds the chat screen's event handler on this user's chat controller. */
    val chatEventHandlers: app.chat4.ChatEventHandlerFactory = app.chat4.ChatEventHandlerFactory(this)

    /** Builds the conversation history screen (pinned, history and media lists) of this user's pages. */
    val conversationHistory: app.content.ConversationHistoryFactory = app.content.ConversationHistoryFactory(this)
}
