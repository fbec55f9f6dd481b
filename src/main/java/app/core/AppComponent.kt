/*
 * Builds the application's dependency graph once, in its constructor, from the context,
 * application, app scope and four entry-point objects passed in. Each binding in the init block is
 * made from bindings assigned before it, so the order of assignment is the order of dependencies:
 * context and scope, then credentials, the interceptor chain, the gateway and feature config,
 * analytics, storage and messaging, audio, the startup initialisers, the HTTP and gRPC clients,
 * and last voice auth and the voice session. Properties declared above init (ageStatus) or below
 * it run in textual order with the init block, which is why ageStatus keeps its reads inside a
 * lambda. The getters at the end hand the user's graph the same provider objects, not new ones.
 */
package app.core

import app.core.AccountManagerFactory
import analytics.GrokAnalyticsFactory
import android.app.Application
import android.content.Context
import app.init.UserAgentFactory
import com.google.firebase.messaging.s_2
import config.ConfigRepositoryFactory
import crashreporting.settings.CrashSettingsHelper
import credentials.InterceptorFactory
import datastore.ContextStoreFactory
import datastore.DataStoreFactory
import datastore.StoreHolder
import di.CompositeFactory
import di.ContextFactory
import di.ModuleFactory
import di.PairFactory
import di.ProviderFactory
import dispatchers.DispatcherProvider
import entry.FileEntry
import media.AudioConverterFactory
import media.AudioConverterProvider
import media.ComponentBuilder
import messaging.MessagingFactory
import messaging.NotificationFactory
import network.NetworkFactory
import persistence.PersistenceModule
import providers.LazyFactory
import scope.AsyncScope
import session.SessionFactory
import settings.ConfigProvider
import startup.InitializerSetFactory
import telemetry.TelemetryFactory
import wiring.BinaryFactory
import java.util.ArrayList
import java.util.Collections

/**
 * Application-scoped dependency graph.
 */
class AppComponent(
    entryPointProvider: FileEntry,
    crashSettingsHelper: CrashSettingsHelper,
    accountManagerFactory: AccountManagerFactory,
    configProvider: ConfigProvider,
    context: Context,
    application: Application,
    appScope: AsyncScope,
) : di.WorkerEntryPointImpl.AppGraph {
    val self: AppComponent = this
    val context: Context
    val appContextProvider: nf.b_2
    val contextServiceProvider: nf.c_2
    val appScopeProvider: nf.b_2
    val activeConversationState: nf.c_2
    val credentialsRepository: nf.c_2
    val ioContext: DispatcherProvider
    val dataGatewayConfigStore: nf.c_2
    val dataGatewayInterceptor: nf.c_2
    val userAgent: nf.c_2
    val credentialsInterceptor: ProviderFactory
    val requestInterceptors: nf.d_2
    val headerInterceptor: nf.c_2
    val secondaryInterceptor: nf.c_2
    val interceptors: ProviderFactory
    val defaultContext: DispatcherProvider
    val featureConfigRepository: nf.c_2
    val grokAnalytics: nf.c_2
    val telemetryProvider: nf.c_2
    val activeConversationProvider: nf.c_2
    val storage: nf.c_2
    val settingsStore: nf.c_2
    val mainContext: DispatcherProvider
    val messagingProvider: nf.b_2
    val notificationFactory: NotificationFactory
    val audioM4aConverter: nf.c_2
    val audioConverterProvider: nf.c_2
    val audioConverterHolder: ComponentBuilder
    val conversationModule: nf.c_2
    val entryStore: nf.c_2
    val fileEntryModule: ModuleFactory
    val lazyContextProvider: nf.c_2
    val crashSettingsModule: ModuleFactory
    val accountManagerModule: ModuleFactory
    val configModule: ModuleFactory
    val initializers: nf.c_2
    val httpClient: nf.c_2
    val apiClient: nf.c_2
    val networkProvider: nf.c_2
    val analyticsTracker: nf.c_2
    val httpService: nf.c_2
    val appContextLazyProvider: nf.c_2
    val apiService: nf.c_2
    val sessionBuilder: ComponentBuilder
    val credentialsService: nf.c_2
    val sessionProvider: nf.c_2
    val voiceRepository: nf.c_2
    val voiceSession: nf.c_2
    /** The anonymous sign-in use case (the voice session's and the chat stream's). */
    val authInit: nf.c_2

    /** The user's age status, from the birth date kept with the stored session (the age check of the chat, voice mode and the media actions). */
    val ageStatus: nf.c_2 = nf.a_2.c(nf.c_2 {
        // Each call of this lambda creates a new AuthFrontendClient from the gRPC client held by
        // apiClient.
        app.agegating.BirthDateAgeStatus(
            credentialsRepository.get() as app.core2.CredentialStore,
            { (apiClient.get() as com.squareup.wire.GrpcClient).create(selbetra.AuthFrontendClient::class) },
            { authInit.get() },
            { grokAnalytics.get() as app.feedback.FeedbackReporter },
        )
    })

    init {
        this.context = context
        appContextProvider = nf.b_2.a(context)
        contextServiceProvider = nf.a_2.c(ContextFactory(appContextProvider, 20, false))
        appScopeProvider = nf.b_2.a(appScope)
        activeConversationState = nf.a_2.c(app.chat4.ChatStateFactory.INSTANCE)
        // Credentials come first among the stateful bindings, because the interceptor chain,
        // config repository, analytics, messaging, notifications, voice auth and age status all
        // take credentialsRepository.
        credentialsRepository = nf.a_2.c(app.credentials.DependencyProvider(appContextProvider, appScopeProvider, 0))
        ioContext = DispatcherProvider(5)
        // The config data store is the DataStoreFactory with final argument 1. Storage (0) and
        // entryStore (2) come from the same factory with the same context, scope and ioContext,
        // and differ only in that argument.
        val configDataStore = nf.a_2.c(DataStoreFactory(appContextProvider, appScopeProvider, ioContext, 1))
        dataGatewayConfigStore = nf.a_2.c(ModuleFactory(configDataStore, 8))
        dataGatewayInterceptor = nf.a_2.c(app.remoteconfig.network.HeaderInterceptorFactory.INSTANCE)
        userAgent = nf.a_2.c(UserAgentFactory(0))
        credentialsInterceptor = ProviderFactory(credentialsRepository, 16)
        val presetSize = nf.d_2.c
        // requestInterceptors is built from a list that holds only credentialsInterceptor and an
        // empty second list. The capacity of 1 is only ArrayList's starting size and does not
        // limit what can be added.
        val interceptorList: MutableList<Any?> = ArrayList(1)
        val emptyInterceptors: List<Any?> = Collections.emptyList()
        interceptorList.add(credentialsInterceptor)
        requestInterceptors = nf.d_2(interceptorList, emptyInterceptors)
        // headerInterceptor combines the user agent with requestInterceptors. The same
        // requestInterceptors set is also exposed as authRequestHeaderProviders for the user's
        // graph.
        headerInterceptor = nf.a_2.c(BinaryFactory(userAgent, requestInterceptors))
        secondaryInterceptor = nf.a_2.c(InterceptorFactory)
        // This pair of headerInterceptor and secondaryInterceptor is the input of both the gateway
        // client and httpClient, so both clients are built from the same two interceptors.
        interceptors = ProviderFactory(headerInterceptor, secondaryInterceptor)
        // The gateway client combines dataGatewayInterceptor with that pair. gatewayApi then joins
        // the client with the gateway's config store, the same interceptor and ioContext.
        val gatewayClient = nf.a_2.c(BinaryFactory(dataGatewayInterceptor, interceptors))
        val gatewayApi = nf.a_2.c(
            CompositeFactory(dataGatewayConfigStore, gatewayClient, dataGatewayInterceptor, ioContext)
        )
        defaultContext = DispatcherProvider(4)
        // The config repository takes defaultContext, which is first created just above.
        // featureConfigRepository wraps this repository and featureFlags wraps
        // featureConfigRepository. Analytics takes both, so these three must stay above
        // grokAnalytics.
        val configRepositoryProvider = nf.a_2.c(
            ConfigRepositoryFactory(
                dataGatewayConfigStore, gatewayApi, credentialsRepository, appScopeProvider, defaultContext
            )
        )
        featureConfigRepository = nf.a_2.c(ModuleFactory(configRepositoryProvider, 6))
        val featureFlags = nf.a_2.c(ModuleFactory(featureConfigRepository, 9))
        grokAnalytics = nf.a_2.c(
            GrokAnalyticsFactory(
                appScopeProvider,
                appContextProvider,
                activeConversationState,
                credentialsRepository,
                featureFlags,
                featureConfigRepository,
                ioContext
            )
        )
        val telemetryContext = nf.a_2.c(ContextFactory(appContextProvider, 22))
        telemetryProvider = nf.a_2.c(
            TelemetryFactory(appContextProvider, appScopeProvider, ioContext, telemetryContext)
        )
        // LazyFactory receives the graph itself while the graph is still being constructed.
        // Anything it reads from this must already be assigned by the time
        // activeConversationProvider is resolved.
        val componentLazy = LazyFactory(this, 1)
        activeConversationProvider = nf.a_2.c(BinaryFactory(componentLazy, defaultContext))
        storage = nf.a_2.c(DataStoreFactory(appContextProvider, appScopeProvider, ioContext, 0))
        settingsStore = nf.a_2.c(ContextStoreFactory(appContextProvider, storage, 0))
        mainContext = DispatcherProvider(6)
        // Persistence takes the settings store, mainContext and storage. settingsStore is itself
        // built on storage, so storage reaches persistence both directly and through
        // settingsStore.
        val persistence = PersistenceModule(settingsStore, mainContext, storage)
        val persistenceInstance = nf.b_2.a(StoreHolder(persistence))
        // The messaging dependencies bundle credentials, analytics, the active conversation and
        // the persistence holder. messagingProvider, built from them, is one of
        // notificationFactory's inputs below.
        val messagingDependencies =
            s_2(credentialsRepository, grokAnalytics, activeConversationProvider, persistenceInstance)
        messagingProvider = nf.b_2.a(MessagingFactory(messagingDependencies))
        val appContextDependency = nf.a_2.c(ContextFactory(appContextProvider, 2))
        val notificationStore = nf.a_2.c(ContextStoreFactory(appContextProvider, appContextDependency, 1))
        notificationFactory = NotificationFactory(
            grokAnalytics,
            featureConfigRepository,
            credentialsRepository,
            telemetryProvider,
            messagingProvider,
            notificationStore
        )
        // Two converters are made from AudioConverterFactory on ioContext and differ only in the
        // final argument: 0 for audioM4aConverter, 1 for the other. AudioConverterProvider
        // receives both, and audioConverterHolder wraps that provider with the main and IO
        // contexts.
        audioM4aConverter = nf.a_2.c(AudioConverterFactory(ioContext, 0))
        val secondaryAudioConverter = nf.a_2.c(AudioConverterFactory(ioContext, 1))
        audioConverterProvider = nf.a_2.c(
            AudioConverterProvider(appContextProvider, audioM4aConverter, secondaryAudioConverter, ioContext)
        )
        audioConverterHolder = ComponentBuilder(audioConverterProvider, mainContext, ioContext)
        conversationModule = nf.a_2.c(ModuleFactory(activeConversationProvider, 10))
        entryStore = nf.a_2.c(DataStoreFactory(appContextProvider, appScopeProvider, ioContext, 2))
        // fileEntryModule and the three ModuleFactory fields after it each pair an object passed
        // to the constructor with a binding built here. These four are the ones gathered into the
        // initializer set.
        fileEntryModule = ModuleFactory(entryPointProvider, entryStore, 13)
        val contextFactory = ContextFactory(appContextProvider, 26)
        lazyContextProvider = nf.a_2.c(LazyFactory(contextFactory, 5))
        val crashSettingsDependency = nf.a_2.c(
            CompositeFactory(lazyContextProvider, grokAnalytics, featureConfigRepository, appScopeProvider)
        )
        crashSettingsModule = ModuleFactory(crashSettingsHelper, crashSettingsDependency, 3)
        val accountDependency = nf.a_2.c(ContextFactory(appContextProvider, 16, false))
        accountManagerModule = ModuleFactory(accountManagerFactory, accountDependency, 7)
        val applicationInstance = nf.b_2.a(application)
        val configDependency = nf.a_2.c(ContextFactory(applicationInstance, 4, false))
        configModule = ModuleFactory(configProvider, configDependency, 2)
        // The initializer set is built the same way as requestInterceptors. It holds a list of the
        // four modules, in the order file entry, crash settings, account manager, config, plus an
        // empty second list.
        val initializerList: MutableList<Any?> = ArrayList(4)
        val emptyInitializers: List<Any?> = Collections.emptyList()
        initializerList.add(fileEntryModule)
        initializerList.add(crashSettingsModule)
        initializerList.add(accountManagerModule)
        initializerList.add(configModule)
        val initializerSet = nf.d_2(initializerList, emptyInitializers)
        initializers = nf.a_2.c(InitializerSetFactory(initializerSet, 0))
        // httpClient is built from the same interceptor pair as the gateway client. apiClient,
        // httpService, socketOkHttpClientProvider, httpClientProvider and voiceSession all start
        // from it.
        httpClient = nf.a_2.c(LazyFactory(interceptors))
        apiClient = nf.a_2.c(ModuleFactory(httpClient, 4))
        networkProvider = nf.a_2.c(NetworkFactory)
        analyticsTracker = nf.a_2.c(ProviderFactory(grokAnalytics, 3))
        httpService = nf.a_2.c(ProviderFactory(httpClient, 5))
        val appContextFactory = ContextFactory(appContextProvider, 21)
        appContextLazyProvider = nf.a_2.c(LazyFactory(appContextFactory, 3))
        apiService = nf.a_2.c(ProviderFactory(apiClient, 4))
        sessionBuilder = ComponentBuilder(appContextProvider, activeConversationProvider, credentialsRepository)
        credentialsService = nf.a_2.c(PairFactory(appContextProvider, credentialsRepository, 1))
        sessionProvider = nf.a_2.c(SessionFactory)
        // The voice session: its repository reads the voice choices from the preference stores,
        // asks the chat connection for room tokens and reads the remote config and age status.
        val preferenceStores = nf.a_2.c(nf.c_2 { g0.DataStoreProvider(context) })
        // The cast to ChatClient happens inside the lambda. A binding of another type therefore
        // fails with a ClassCastException when a voice client is requested, not during
        // construction.
        val voiceClients = nf.b_2.a(app.core2.ClientProvider { apiService.get() as pellevo.ChatClient })
        // Anonymous sign-up signs its challenge through the same auth use case that falls back on it.
        lateinit var voiceAuthInit: nf.c_2
        // anonAuthService and voiceAuthInit need each other. The lateinit local is read only
        // inside the nf.c_2 lambda, so this factory can be built before voiceAuthInit is assigned
        // in the next statement. Resolving that lambda before then would throw
        // UninitializedPropertyAccessException.
        val anonAuthService = nf.a_2.c(
            auth.AnonAuthServiceFactory(apiClient, grokAnalytics, nf.c_2 { voiceAuthInit.get() }, credentialsRepository, ioContext)
        )
        voiceAuthInit = nf.a_2.c(
            voice.AuthInitFactory(
                appContextProvider, credentialsRepository, grokAnalytics,
                anonAuthService, mainContext, ioContext
            )
        )
        // authInit is the same provider object as voiceAuthInit, so ageStatus and the voice
        // repository both reach the one auth use case.
        authInit = voiceAuthInit
        // The cast to app.feedback.FeatureConfigRepository happens when the data source is
        // resolved, not here.
        val voiceDataSource = nf.a_2.c(
            nf.c_2 { voice.config.FeatureConfigVoiceDataSource(featureConfigRepository.get() as app.feedback.FeatureConfigRepository) }
        )
        // voiceRepository takes ageStatus, which was initialised before this init block, and the
        // voice auth provider completed just above.
        voiceRepository = nf.a_2.c(
            voice.VoiceRepositoryFactory(
                preferenceStores, voiceClients, voiceAuthInit, grokAnalytics, voiceDataSource,
                ageStatus, ioContext, featureConfigRepository
            )
        )
        // One session for the app, as the voice screen and the call notification share it.
        voiceSession = nf.a_2.c(
            handlers.VoiceSessionFactory(
                appContextProvider,
                appScopeProvider,
                grokAnalytics,
                voiceRepository,
                httpClient,
                nf.a_2.c(nf.c_2 { app.chat4.ChatState() }),
                credentialsRepository,
                nf.a_2.c(nf.c_2 { app.voice.state.VoiceStateStore(context) }),
                nf.a_2.c(nf.c_2 { app.capture.CameraController(appScope, mainContext.get(), context) }),
                nf.c_2 { app.voice.session.VideoTrackManager() },
                nf.c_2 { app.voice.session.VoiceLoggingHelper() },
                nf.a_2.c(nf.c_2 { app.permissions.ContextPermissionChecker(context) }),
                nf.c_2 { app.audio.AudioEventHandler() },
                app.providers.ImageDataStoreFactory(),
            )
        )
    }

    /**
     * The workers' factory (WorkManager's configuration takes it): video generation workers are
     * built on the graph of the user their work belongs to, from [activeConversationProvider].
     */
    val workerFactory: nf.c_2 = nf.a_2.c(app.content.DependencyFactory(activeConversationProvider, 10))

    // The names under which the user's graph (AppComponent2) reads this graph's bindings.
    val contextProvider: nf.b_2 get() = appContextProvider
    val analyticsProvider: nf.c_2 get() = grokAnalytics
    /**
     * DispatcherProvider fields are returned here as nf.c_2, so the user's graph reads the IO,
     * main and default dispatchers through the same provider type as every other binding.
     */
    val ioContextProvider: nf.c_2 get() = ioContext
    val mainContextProvider: nf.c_2 get() = mainContext
    val computeContextProvider: nf.c_2 get() = defaultContext
    val credentialsRepositoryProvider: nf.c_2 get() = credentialsRepository
    val featureConfigRepositoryProvider: nf.c_2 get() = featureConfigRepository
    val activeConversationStateProvider: nf.c_2 get() = activeConversationState
    val okHttpClientProvider: nf.c_2 get() = httpClient
    /**
     * This returns requestInterceptors, the set that holds only the credentials interceptor. It
     * does not return headerInterceptor, which adds the user agent.
     */
    val authRequestHeaderProviders: nf.c_2 get() = requestInterceptors
    val networkInfoProvider: nf.c_2 get() = networkProvider
    /** The inputs and progress of video generation work, shared by every user's graph and the workers. */
    val workCacheProvider: nf.c_2 = nf.a_2.c(nf.c_2 { caldaza.VideoGenerationWorkCache() })
    /**
     * This builds its own ContextPermissionChecker, separate from the one created inside
     * voiceSession's factory.
     */
    val permissionCheckerProvider: nf.c_2 = nf.a_2.c(nf.c_2 { app.permissions.ContextPermissionChecker(context) })
    /**
     * Each get() of this Supplier resolves workCacheProvider again and casts the result to
     * VideoGenerationWorkCache.
     */
    override val videoGenerationWorkCacheProvider: java.util.function.Supplier<caldaza.VideoGenerationWorkCache>
        get() = java.util.function.Supplier { workCacheProvider.get() as caldaza.VideoGenerationWorkCache }
    /**
     * Unlike the work cache, each get() of this Supplier builds a new VideoGenerationLoggingHelper
     * around the current analytics object.
     */
    override val videoGenerationLoggingHelperProvider: java.util.function.Supplier<caldaza.VideoGenerationLoggingHelper>
        get() = java.util.function.Supplier {
            caldaza.VideoGenerationLoggingHelper(grokAnalytics.get() as app.feedback.FeedbackReporter)
        }
    /**
     * The user's WorkManager as the video generation repository reads it: the instance the app
     * initialised (GrokApplication), looked up on each use.
     */
    val workManagerWrapperProvider: nf.c_2 = nf.a_2.c(nf.c_2 {
        provider.DatabaseProviderImpl(java.util.function.Supplier { androidx.work.WorkManager.getInstance(context) })
    })
    /** The client of the socket chain: the shared client's interceptors and pool, its own instance. */
    val socketOkHttpClientProvider: nf.c_2 = nf.a_2.c(nf.c_2 { (httpClient.get() as okhttp3.OkHttpClient).newBuilder().build() })
    /** Media file downloads run on the shared client. */
    val httpClientProvider: nf.c_2 get() = httpClient
    /** The downloader's muxer: its only reader (HttpRepositoryFactory) is not in the build yet. */
    val muxerProvider: nf.c_2 = nf.c_2 { throw IllegalStateException("the muxer binding is not in the build yet") }
    /** One image loader for the app (Coil), kept for the app's life. */
    val imageLoader: nf.c_2 = nf.a_2.c(nf.c_2 { coil3.ImageLoader(context) })
    /** The back end's address, as the app's gRPC client reads it. */
    val environmentProvider: nf.c_2
        get() = nf.c_2 { checkNotNull(System.getProperty(ModuleFactory.BACKEND_URL)) { "${ModuleFactory.BACKEND_URL} is not set" } }
}
