/*
 * Builds one of three objects from eight injected slots: a ChildHelperRegistry, a
 * PublicFeedInteractor or a StartupController. Each constructor fixes variant and fills the same
 * eight fields with its own dependencies. get switches on variant to read them back, casting each
 * slot to the type that constructor stored there. The field names fit only the public feed
 * binding, so the constructors are the map from slot to meaning. Changing a constructor's
 * assignments without changing the matching branch in get breaks the casts at runtime.
 */
package app.feed.stack

import agegating.AgeGatingRepository
import api.ApiService
import app.content.DependencyFactory
import binding.Factory
import binding.Lazies
import dispatchers.CoroutineContextProvider
import feedrepository.PublicFeedRepository
import imagefeed.FeedMediaSettings
import imagefeed.ImageCacheService
import imagefeed.PublicFeedInteractor
import inject.DependencyProvider
import kotlin.coroutines.CoroutineContext
import mediapost.MediaPostDataStore
import app.connection.FeedConnectionManager
import network.SessionStateProvider
import platform.Analytics
import app.feedback.FeatureConfigRepository
import preferences.UserPreferencesDataStoreFactory
import providers.ProviderAdapters
import publicfeed.PublicFeedRepositoryProvider
import app.core2.CredentialStore as SessionState
import sockets.SharedSocketManager
import startup.StartupController
import usecase.AuthInitialisationUseCase

// One factory serves three bindings, chosen by [variant]; the field names follow the public feed binding.
class FeedFactory : Factory<Any> {

    /**
     * Set once by a constructor: 0 for the child helper registry, 1 for the public feed interactor
     * and 2 for the startup controller.
     */
    @JvmField val variant: Int
    @JvmField val publicFeedRepository: DependencyProvider<*>
    @JvmField val sharedSocketManager: DependencyProvider<*>
    @JvmField val imageCacheService: DependencyProvider<*>
    @JvmField val analytics: DependencyProvider<*>
    @JvmField val computationContext: DependencyProvider<*>
    @JvmField val networkController: DependencyProvider<*>
    @JvmField val mediaPostDataStore: DependencyProvider<*>
    /**
     * Typed Factory rather than DependencyProvider. In variant 2 it holds the IO
     * CoroutineContextProvider, and in variant 0 it holds the child helper factory.
     */
    @JvmField val feedMediaSettings: Factory<*>

    constructor(
        publicFeedRepository: PublicFeedRepositoryProvider,
        sharedSocketManager: DependencyProvider<*>,
        imageCacheService: DependencyProvider<*>,
        analytics: DependencyProvider<*>,
        computationContext: CoroutineContextProvider,
        networkController: DependencyProvider<*>,
        mediaPostDataStore: DependencyProvider<*>,
        feedMediaSettings: Factory<*>
    ) {
        this.variant = 1
        this.publicFeedRepository = publicFeedRepository
        this.sharedSocketManager = sharedSocketManager
        this.imageCacheService = imageCacheService
        this.analytics = analytics
        this.computationContext = computationContext
        this.networkController = networkController
        this.mediaPostDataStore = mediaPostDataStore
        this.feedMediaSettings = feedMediaSettings
    }

    /**
     * Variant 2 fills the slots as follows: the preferences factory goes in sharedSocketManager,
     * ApiService in imageCacheService and the auth use case in publicFeedRepository. Session state
     * goes in computationContext, age gating in networkController, the IO context in
     * feedMediaSettings and feature config in mediaPostDataStore.
     */
    constructor(
        userPreferencesDataStoreFactory: DependencyProvider<*>,
        service: DependencyProvider<*>,
        authInitialisationUseCase: DependencyFactory,
        analytics: DependencyProvider<*>,
        sessionState: SessionStateProvider,
        ageGatingRepository: DependencyProvider<*>,
        ioContext: CoroutineContextProvider,
        featureConfigRepository: DependencyProvider<*>
    ) {
        this.variant = 2
        // The assignments run in a different order from the parameters; get only depends on which
        // slot each value lands in.
        this.sharedSocketManager = userPreferencesDataStoreFactory
        this.imageCacheService = service
        this.publicFeedRepository = authInitialisationUseCase
        this.analytics = analytics
        this.computationContext = sessionState
        this.networkController = ageGatingRepository
        this.feedMediaSettings = ioContext
        this.mediaPostDataStore = featureConfigRepository
    }

    /**
     * Variant 0 spreads seven child helper providers over the provider slots, with homeAndHistory
     * in publicFeedRepository and login in computationContext. The helper factory goes in
     * feedMediaSettings.
     */
    constructor(
        mediaPagerChildHelper: DependencyProvider<*>,
        imageFeedChildHelper: DependencyProvider<*>,
        premiumChildHelper: DependencyProvider<*>,
        standbyChildHelper: DependencyProvider<*>,
        mediaLibraryChildHelper: DependencyProvider<*>,
        homeAndHistoryChildHelper: DependencyProvider<*>,
        loginChildHelper: DependencyProvider<*>,
        childHelperFactory: Factory<*>
    ) {
        this.variant = 0
        this.sharedSocketManager = mediaPagerChildHelper
        this.imageCacheService = imageFeedChildHelper
        this.analytics = premiumChildHelper
        this.networkController = standbyChildHelper
        this.mediaPostDataStore = mediaLibraryChildHelper
        this.publicFeedRepository = homeAndHistoryChildHelper
        this.computationContext = loginChildHelper
        this.feedMediaSettings = childHelperFactory
    }

    /**
     * Every call constructs a new object; this class keeps no instance between calls. A variant
     * outside 0 and 1 falls through to the startup branch.
     */
    override fun get(): Any {
        return when (variant) {
            0 -> {
                // No helper is resolved here. Each provider is handed over wrapped by Lazies.lazy,
                // in the order of the registry's parameters.
                val mediaPagerChildHelper = Lazies.lazy(sharedSocketManager)
                val imageFeedChildHelper = Lazies.lazy(imageCacheService)
                val premiumChildHelper = Lazies.lazy(analytics)
                val standbyChildHelper = Lazies.lazy(networkController)
                val mediaLibraryChildHelper = Lazies.lazy(mediaPostDataStore)
                val homeAndHistoryChildHelper = Lazies.lazy(publicFeedRepository)
                val loginChildHelper = Lazies.lazy(computationContext)
                // The helper factory is a Factory, not a DependencyProvider, so
                // ProviderAdapters.asProvider adapts it before it is wrapped.
                val childHelperFactory = Lazies.lazyOf(ProviderAdapters.asProvider(feedMediaSettings))
                ChildHelperRegistry(
                    mediaPagerChildHelper,
                    imageFeedChildHelper,
                    premiumChildHelper,
                    standbyChildHelper,
                    mediaLibraryChildHelper,
                    homeAndHistoryChildHelper,
                    loginChildHelper,
                    childHelperFactory
                )
            }
            1 -> {
                // The two narrowing casts in this branch hold because the variant 1 constructor
                // only accepts a PublicFeedRepositoryProvider and a CoroutineContextProvider for
                // these slots.
                val repository = (publicFeedRepository as PublicFeedRepositoryProvider).get() as PublicFeedRepository
                val socketManager = sharedSocketManager.get() as SharedSocketManager
                val cacheService = imageCacheService.get() as ImageCacheService
                val feedAnalytics = analytics.get() as Analytics
                val context = (computationContext as CoroutineContextProvider).get() as CoroutineContext
                val feedConnectionManager = networkController.get() as FeedConnectionManager
                val dataStore = mediaPostDataStore.get() as MediaPostDataStore
                val settings = feedMediaSettings.get() as FeedMediaSettings
                PublicFeedInteractor(
                    repository,
                    socketManager,
                    cacheService,
                    feedAnalytics,
                    context,
                    feedConnectionManager,
                    dataStore,
                    settings
                )
            }
            else -> {
                val preferencesFactory = sharedSocketManager.get() as UserPreferencesDataStoreFactory
                val service = imageCacheService.get() as ApiService
                // The casts of slot objects to DependencyFactory, SessionStateProvider and
                // CoroutineContextProvider mirror the parameter types of the variant 2
                // constructor. A value of another type would throw ClassCastException.
                val useCase = (publicFeedRepository as DependencyFactory).get() as AuthInitialisationUseCase
                val startupAnalytics = analytics.get() as Analytics
                val sessionState = (computationContext as SessionStateProvider).get() as SessionState
                val ageGatingRepository = networkController.get() as AgeGatingRepository
                val ioContext = (feedMediaSettings as CoroutineContextProvider).get() as CoroutineContext
                val featureConfigRepository = mediaPostDataStore.get() as FeatureConfigRepository
                StartupController(
                    preferencesFactory,
                    service,
                    useCase,
                    startupAnalytics,
                    sessionState,
                    ageGatingRepository,
                    ioContext,
                    featureConfigRepository
                )
            }
        }
    }
}
