/*
 * Builds either a media action handler or a voice controller; the constructor that was called
 * decides which, by setting mode to 0 or 1. Each constructor stores its arguments in the same
 * shared fields, and get() resolves those fields, casts each value to the type its branch needs
 * and passes them on. Mode 0 also asks a FactoryProvider for a PermissionStateHolder. Mode 1 takes
 * two extra values from the static MainCoroutineContext.provider and SettingsHolder.provider.
 * Every get() call constructs a new object.
 */
package app.media.actions

import android.content.Context
import app.agegating.AgeGatingRepository
import app.audio.AudioEventHandler
import app.camera.GrokCameraController
import app.chat4.ChatState
import app.core2.CredentialStore
import app.coroutines.MainCoroutineContext
import app.download.MediaDownloader
import app.feedback.FeedbackReporter
import app.imagine.MediaActionDispatcher
import app.images.ImageDataStore
import app.json.JsonSettings
import app.lifecycle.AppLifecycleObserver
import app.media.like.SyncManager
import app.permissions.PermissionChecker
import kotlinx.coroutines.CoroutineDispatcher
import playback.PlaybackController
import app.providers.ImageDataStoreFactory
import app.settings.SettingsHolder
import app.share.ShareChooser
import app.video.download.GeneratedVideoDownloader
import app.video.work.VideoGenerationRepository
import app.voice.config.DefaultVoiceConfig
import app.voice.repo.VoicePrefsRepository
import app.voice.session.VideoTrackManager
import app.voice.session.VoiceLoggingHelper
import app.voice.state.VoiceStateStore
import app.voice2.DefaultGrokVoiceController
import grok.media.GrokMediaContainerRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Provider that builds a [MediaActionHandler] (mode 0) or a [DefaultGrokVoiceController] (mode 1).
 *
 * Both constructors store their dependencies in the same fields by position, so in mode 1
 * the field names do not describe what they hold.
 */
class ServiceProvider : nf.c_2 {
    /**
     * Only the constructors set this: the first sets 0 and the second sets 1. get() treats any
     * value other than 0 as the voice branch.
     */
    val mode: Int
    val mediaDownloader: gg.a_2
    val generatedVideoDownloader: gg.a_2
    val grokShareChooser: gg.a_2
    val videoGenerationRepository: gg.a_2
    val mediaLikeRepository: gg.a_2
    val playbackController: gg.a_2
    val imagineMediaNetworkService: gg.a_2
    val mediaDataStore: gg.a_2
    /**
     * Typed as nf.c_2 so that it can hold either a FactoryProvider (mode 0) or an
     * ImageDataStoreFactory (mode 1); get() casts it back to the concrete class for its mode.
     */
    val fallbackProvider: nf.c_2
    val ageGatingRepository: gg.a_2
    val loggingHelper: gg.a_2
    val grokAnalytics: gg.a_2
    /**
     * In mode 1 this holds the nf.b_2 passed as the second constructor argument, and get() casts
     * it back instead of calling get() on it.
     */
    val coroutineScope: gg.a_2
    /**
     * Both modes read the Context from this field's a property rather than through get(); it is
     * the one field given the same kind of value by both constructors.
     */
    val contextProvider: nf.b_2

    /**
     * Each of the fourteen arguments goes to the field of the same name, except for three:
     * permissionStateHolderProvider goes to fallbackProvider, scope to coroutineScope and context
     * to contextProvider.
     */
    constructor(
        mediaDownloader: gg.a_2,
        generatedVideoDownloader: gg.a_2,
        grokShareChooser: gg.a_2,
        videoGenerationRepository: gg.a_2,
        mediaLikeRepository: gg.a_2,
        playbackController: gg.a_2,
        imagineMediaNetworkService: gg.a_2,
        mediaDataStore: gg.a_2,
        permissionStateHolderProvider: FactoryProvider,
        ageGatingRepository: gg.a_2,
        loggingHelper: gg.a_2,
        grokAnalytics: gg.a_2,
        scope: gg.a_2,
        context: nf.b_2,
    ) {
        mode = 0
        this.mediaDownloader = mediaDownloader
        this.generatedVideoDownloader = generatedVideoDownloader
        this.grokShareChooser = grokShareChooser
        this.videoGenerationRepository = videoGenerationRepository
        this.mediaLikeRepository = mediaLikeRepository
        this.playbackController = playbackController
        this.imagineMediaNetworkService = imagineMediaNetworkService
        this.mediaDataStore = mediaDataStore
        // The FactoryProvider passed here must have been built with mode 0, because get() casts
        // its result to PermissionStateHolder.
        this.fallbackProvider = permissionStateHolderProvider
        this.ageGatingRepository = ageGatingRepository
        this.loggingHelper = loggingHelper
        this.grokAnalytics = grokAnalytics
        this.coroutineScope = scope
        this.contextProvider = context
    }

    /**
     * Stores its fourteen arguments in the same fields the first constructor uses. The mode 1
     * branch of get() reads each field back as the type this mapping implies, so changing an
     * assignment here also requires changing the matching cast there.
     */
    constructor(
        context: nf.b_2,
        coroutineScope: nf.b_2,
        grokAnalytics: gg.a_2,
        grokVoiceRepo: gg.a_2,
        grpcOkHttpClient: gg.a_2,
        activeConversationState: gg.a_2,
        credentialsRepository: gg.a_2,
        grokVoiceServiceManager: gg.a_2,
        grokCameraController: gg.a_2,
        videoTrackManager: gg.a_2,
        loggingHelper: gg.a_2,
        permissionChecker: gg.a_2,
        audioEventHandler: gg.a_2,
        imageDataStoreProvider: ImageDataStoreFactory,
    ) {
        // Kotlin requires every val to be assigned in every constructor, so all fifteen fields,
        // including mode, are set below.
        mode = 1
        this.contextProvider = context
        this.coroutineScope = coroutineScope
        // grokAnalytics lands in mediaDownloader, and get() later casts it to FeedbackReporter;
        // the next fields follow the same one-to-one shift.
        this.mediaDownloader = grokAnalytics
        this.generatedVideoDownloader = grokVoiceRepo
        this.grokShareChooser = grpcOkHttpClient
        this.videoGenerationRepository = activeConversationState
        this.mediaLikeRepository = credentialsRepository
        this.playbackController = grokVoiceServiceManager
        this.imagineMediaNetworkService = grokCameraController
        this.mediaDataStore = videoTrackManager
        // loggingHelper goes into ageGatingRepository, permissionChecker into loggingHelper and
        // audioEventHandler into grokAnalytics. get() reads them back as VoiceLoggingHelper,
        // PermissionChecker and AudioEventHandler.
        this.ageGatingRepository = loggingHelper
        this.loggingHelper = permissionChecker
        this.grokAnalytics = audioEventHandler
        this.fallbackProvider = imageDataStoreProvider
    }

    /**
     * Every call resolves all providers again. A field holding the wrong type for the branch ends
     * in ClassCastException at its cast.
     */
    override fun get(): Any {
        return when (mode) {
            0 -> {
                val downloader = mediaDownloader.get() as MediaDownloader
                val videoDownloader = generatedVideoDownloader.get() as GeneratedVideoDownloader
                val shareChooser = grokShareChooser.get() as ShareChooser
                val generationRepository = videoGenerationRepository.get() as VideoGenerationRepository
                val likeRepository = mediaLikeRepository.get() as SyncManager
                val playback = playbackController.get() as PlaybackController
                val networkService = imagineMediaNetworkService.get() as MediaActionDispatcher
                val dataStore = mediaDataStore.get() as GrokMediaContainerRepository
                // Calls get() on the stored FactoryProvider. The result is a PermissionStateHolder
                // only when that provider's mode is 0; any other mode makes this cast fail.
                val permissionStateHolder = (fallbackProvider as FactoryProvider).get() as PermissionStateHolder
                val ageGating = ageGatingRepository.get() as AgeGatingRepository
                val logging = loggingHelper.get() as AppLifecycleObserver
                val analytics = grokAnalytics.get() as FeedbackReporter
                val scope = coroutineScope.get() as CoroutineScope
                // The Context is read directly from the a property, not through a get() call.
                val context = contextProvider.a as Context
                MediaActionHandler(
                    downloader,
                    videoDownloader,
                    shareChooser,
                    generationRepository,
                    likeRepository,
                    playback,
                    networkService,
                    dataStore,
                    permissionStateHolder,
                    ageGating,
                    logging,
                    analytics,
                    scope,
                    context,
                )
            }
            else -> {
                val context = contextProvider.a as Context
                // In this branch coroutineScope holds the nf.b_2 from the second constructor, so
                // the value is cast back and its a is read, the same way as the Context above.
                val scope = (coroutineScope as nf.b_2).a as CoroutineScope
                // The dispatcher and, below, the JSON settings come from static providers, because
                // the second constructor takes no arguments for them.
                val mainContext = MainCoroutineContext.provider.get() as CoroutineDispatcher
                val analytics = mediaDownloader.get() as FeedbackReporter
                val voiceRepo = generatedVideoDownloader.get() as VoicePrefsRepository
                val httpClient = grokShareChooser.get() as okhttp3.OkHttpClient
                val conversationState = videoGenerationRepository.get() as ChatState
                val credentials = mediaLikeRepository.get() as CredentialStore
                val voiceServiceManager = playbackController.get() as VoiceStateStore
                val cameraController = imagineMediaNetworkService.get() as GrokCameraController
                val trackManager = mediaDataStore.get() as VideoTrackManager
                val logging = ageGatingRepository.get() as VoiceLoggingHelper
                val jsonSettings = SettingsHolder.provider.get() as JsonSettings
                val permissions = loggingHelper.get() as PermissionChecker
                val audioEvents = grokAnalytics.get() as AudioEventHandler
                // Here fallbackProvider holds the ImageDataStoreFactory, so the FactoryProvider
                // cast used in mode 0 would fail in this branch.
                val imageDataStore = (fallbackProvider as ImageDataStoreFactory).get() as ImageDataStore
                // DefaultVoiceConfig is passed as is and is not resolved through any provider.
                val voiceConfig = DefaultVoiceConfig
                DefaultGrokVoiceController(
                    context,
                    scope,
                    mainContext,
                    analytics,
                    voiceRepo,
                    httpClient,
                    conversationState,
                    credentials,
                    voiceServiceManager,
                    cameraController,
                    trackManager,
                    logging,
                    jsonSettings,
                    permissions,
                    audioEvents,
                    imageDataStore,
                    voiceConfig,
                )
            }
        }
    }
}
