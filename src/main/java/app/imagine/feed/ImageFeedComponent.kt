package app.imagine.feed

import app.connection.ImagineConfigRepository
import app.feed.ActionRequest
import app.feed.CameraRollContinue
import app.feed.CameraRollGateAction
import app.feed.ImagineRateLimitReached
import app.feed.OnPermissionEvent
import app.feed.OpenMediaLibrary
import app.feed.OnMediaContainerClick
import app.content.OpenContainer
import app.effect.ViewCallbacks
import com.arkivanov.decompose.ComponentContext
import image.args.ContainerId
import image.args.ImagineSingleMediaArgs
import image.args.MediaContainerId
import image.args.WithMediaId
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import app.feed.EventSource
import app.feed.FeedAction
import app.feed.FeedLoadMore
import app.feed.FeedItem
import app.feed.FeedState
import app.feed.GlobalInProgressMediaState
import app.feed.ImageRow
import app.feed.ImagineFeatureConfig
import app.feed.InputRow
import app.feed.MediaShareState
import app.feed.OnMediaGenPromptSend
import app.feed.OnMediaTypeSelected
import app.feed.OnPhotosSelectedForAnimate
import app.feed.OnPromptEditRequested
import app.feed.PhotoPickerState
import app.feed.PromptEditSent
import app.feed.ShareAction
import app.feed.ShareDestinationClicked
import app.feed.State
import app.feedback.FeedbackReporter
import app.data.result.DataSuccess
import app.flow.SelectionStore
import app.imagefeed.ImageFeedRepository
import app.media.actions.MediaActionHandler
import app.preferences.BooleanPreferenceDataStore
import app.session2.ImagineImageUploadRepository
import app.video.work.VideoGenerationRepository
import app.ui.permissions.OnPhotoPermissionResult
import app.ui.permissions.PermissionHelper
import java.util.concurrent.atomic.AtomicBoolean
import entry.EntryPoint
import grok.media.GrokMediaContainerRepository
import image.args.ImageUploadConfig
import image.args.Local
import image.args.WithLocalUpload
import media.ImageUri
import java.util.UUID
import app.coroutines.launchCatching
import app.ui.util.scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.arkivanov.essenty.lifecycle.doOnResume
import verification.AgeVerificationStatus

/**
 * The imagine feed's view model: the feed's state ([stateFlow]), the intents its screen sends
 * ([handleIntent]) and the intents it hands on to the screen's host ([effects]: opening a
 * container, upgrading, the media library, the photo picker, the image editor). A video prompt starts a
 * text-to-video generation on the user's video generation work; media actions (share, like, save,
 * make a video) go through the user's [MediaActionHandler], picked photos through the upload
 * repository.
 */
class ImageFeedComponent(
    componentContext: ComponentContext,
    private val imagineConfigController: ImagineConfigRepository,
    private val mediaActionHandler: MediaActionHandler,
    private val videoGenerationRepository: VideoGenerationRepository,
    private val mediaDataStore: GrokMediaContainerRepository,
    private val imageUploadRepository: ImagineImageUploadRepository,
    private val grokAnalytics: FeedbackReporter,
    private val booleanPreferenceDataStore: BooleanPreferenceDataStore,
    private val localPhotosPermissionHelper: PermissionHelper,
    coroutineScope: CoroutineScope,
    /** The feed's sections and image prompts, answered over the image-generation socket. */
    private val feedRepository: ImageFeedRepository? = null,
    /** The feed components that need the image-generation socket open: this one while it lives. */
    private val socketRegistry: SelectionStore? = null,
    /** Builds the single-media screen of a container the feed opens, on the user's bindings. */
    private val mediaPageFactory: ((ComponentContext, ImagineSingleMediaArgs, ViewCallbacks) -> VideoComponent)? = null,
    /** Builds the user's media library page over the feed, on the user's bindings. */
    private val mediaLibraryFactory: ((ComponentContext, app.imagine.destination.DestinationOutput) -> LibraryComponent)? = null,
    /** Reads the device's photos for the feed's gallery, on the scope it is given. */
    private val photoPickerFactory: ((CoroutineScope) -> media.images.PhotoPickerController)? = null,
) : ComponentContext by componentContext {
    /** The feed's work: a child of the user's scope, ended when the feed's component is destroyed. */
    private val scope: CoroutineScope =
        scope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job]))

    internal val stateFlow = MutableStateFlow(
        State(
            feedState = FeedState(),
            selectedMediaType = EventSource.IMAGE,
            imagineFeatureConfig = ImagineFeatureConfig(),
            selectedVideoLength = ImagineFeatureConfig().caldaZaConfig.durationConfig.defaultDuration,
            ageVerificationStatus = AgeVerificationStatus.NOT_VERIFIED,
            actionRequirementUiState = null,
            mediaShareState = MediaShareState(),
            feedbackSheetState = null,
            latestLikedImageUrls = emptyList(),
            inProgressMediaState = GlobalInProgressMediaState(),
            photoPickerState = PhotoPickerState(),
            permissionState = localPhotosPermissionHelper.state.value,
            templates = emptyList(),
            editingPromptSectionId = null,
            isImageRateLimitBannerVisible = false,
        ),
    )

    /** The state as the screen and the feed's handlers read it. */
    internal val uiState = UiState(stateFlow.asStateFlow())

    private val effectChannel = MutableSharedFlow<FeedItem>(extraBufferCapacity = 16)

    /** Where the feed's handlers send what the screen is to do. */
    internal val eventChannel: MutableSharedFlow<FeedItem> get() = effectChannel

    /** Where the feed's handlers hand what they made to the feed's host. */
    internal val listener = Output()

    /** Where the feed's alerts go: to its host, like its other output. */
    internal val messageBus: Output get() = listener

    internal val videoRepository: VideoGenerationRepository get() = videoGenerationRepository

    /** The user's media library, which the feed's host opens. */
    internal val mediaLibrary = MediaLibrary()

    /** Intents the feed does not handle itself, for the screen's host. */
    val effects: SharedFlow<FeedItem> = effectChannel.asSharedFlow()

    /** The feed repository's one-off events (a failed generation), for the screen; none without one. */
    internal val feedEvents: kotlinx.coroutines.flow.Flow<Any> get() = feedRepository?.generationEvents ?: kotlinx.coroutines.flow.emptyFlow()

    /** Where the feature config is read from. */
    internal val connection: ImagineConfigRepository get() = imagineConfigController
    internal val prefs: BooleanPreferenceDataStore get() = booleanPreferenceDataStore
    internal val analytics: FeedbackReporter get() = grokAnalytics
    internal val permissionHelper: PermissionHelper get() = localPhotosPermissionHelper

    /** The feed's contents, refreshed when the feed comes back unless a refresh is to be skipped. */
    internal val feedStore = lazy { FeedStore() }

    init {
        scope.launchCatching(LoadStateHandler(this))
        if (socketRegistry != null) {
            SelectionStore.addItem(socketRegistry, this)
            lifecycle.subscribe(app.flow.StateCollector(socketRegistry, this))
        }
        // The repository's sections are the feed's content; each cell follows its container as it is stored and changes.
        if (feedRepository != null) {
            scope.launch {
                combine(feedRepository.sections, mediaDataStore.containers) { groups, stored ->
                    groups.map { group -> group.copy(mediaContainers = group.mediaContainers.map { stored[it.containerId] ?: it }) }
                }.collect { groups ->
                    stateFlow.update { it.copy(feedState = it.feedState.copy(feedSectionsResult = DataSuccess(groups))) }
                }
            }
        }
        // Coming back to the feed re-reads its config and the photo permission (not after the photo picker).
        lifecycle.doOnResume { FeedAction0(this, 0)() }
        scope.launch {
            localPhotosPermissionHelper.state.collect { permission -> stateFlow.update { it.copy(permissionState = permission) } }
        }
        // The device's photos fill the gallery, read again when the photo permission changes.
        photoPickerFactory?.invoke(scope)?.let { picker ->
            scope.launch { picker.state.collect { photos -> stateFlow.update { it.copy(photoPickerState = photos) } } }
            scope.launch { localPhotosPermissionHelper.state.drop(1).collect { picker.pager.refresh() } }
        }
        // The media actions' checks and share progress show in the feed.
        scope.launch {
            mediaActionHandler.uiStateFlow.collect { actions ->
                stateFlow.update {
                    it.copy(
                        ageVerificationStatus = actions.ageVerificationStatus,
                        actionRequirementUiState = actions.actionRequirementUiState,
                        mediaShareState = it.mediaShareState.copy(loadingDestination = actions.shareLoadingDestination),
                    )
                }
            }
        }
    }

    private val mediaPageNavigation = SlotNavigation<ImagineSingleMediaArgs>()

    /**
     * The single-media screen of the container the user tapped or a prompt made, over the feed; back
     * closes it. It is kept in the saved state (its arguments are serializable), so it comes back with a recreated feed.
     */
    val mediaPage: Value<ChildSlot<ImagineSingleMediaArgs, VideoComponent>> =
        childSlot(mediaPageNavigation, serializer = ImagineSingleMediaArgs.serializer(), key = "MediaPage", handleBackButton = true) { args, context ->
            mediaPageFactory!!(context, args, MediaPageCallbacks())
        }

    init {
        // The media on the single-media screen is the one the media actions report as shown.
        mediaPage.subscribe { slot -> mediaActionHandler.showMedia((slot.child?.configuration as? WithMediaId)?.mediaContainerId as? ContainerId) }
    }

    /**
     * Opens the single-media screen of [containerId] (only where the feed was given a way to build
     * it). Navigation runs on the main thread, so a prompt's handler posts it there.
     */
    private fun openContainer(containerId: ContainerId) {
        val id = containerId as? MediaContainerId ?: return
        if (mediaPageFactory == null) return
        val main = android.os.Looper.getMainLooper()
        if (android.os.Looper.myLooper() == main) {
            mediaPageNavigation.activate(WithMediaId(id))
        } else {
            android.os.Handler(main).post { mediaPageNavigation.activate(WithMediaId(id)) }
        }
    }

    private val mediaLibraryNavigation = SlotNavigation<String>()

    /** The user's media library over the feed (where the feed was given a way to build it); back closes it. */
    val mediaLibraryPage: Value<ChildSlot<String, LibraryComponent>> =
        childSlot(mediaLibraryNavigation, serializer = null, key = "MediaLibrary", handleBackButton = true) { _, context ->
            mediaLibraryFactory!!(context, LibraryOutput())
        }

    /** Runs [block] on the main thread, where navigation runs: at once there, else posted to it. */
    private fun onMain(block: () -> Unit) {
        val main = android.os.Looper.getMainLooper()
        if (android.os.Looper.myLooper() == main) block() else android.os.Handler(main).post(block)
    }

    /** Opens the user's media library over the feed (where the feed was given a way to build it). */
    fun openLibrary() {
        if (mediaLibraryFactory != null) onMain { mediaLibraryNavigation.activate("MediaLibrary") }
    }

    /** What the media library's host does for it: a tapped media opens over the feed, back closes the library. */
    inner class LibraryOutput internal constructor() : app.imagine.destination.DestinationOutput {
        override fun onNavigateToImagine(containerId: ContainerId) = onMain {
            mediaLibraryNavigation.dismiss()
            openContainer(containerId)
        }

        override fun onUpgradeClicked(source: String) {
            effectChannel.tryEmit(app.feed.UpgradeClicked(source))
        }

        override fun onBack() = onMain { mediaLibraryNavigation.dismiss() }
    }

    /** What the single-media screen's host does for it: closing it goes back to the feed. */
    inner class MediaPageCallbacks internal constructor() : ViewCallbacks {
        fun close() = mediaPageNavigation.dismiss()
    }

    fun handleIntent(intent: FeedItem) {
        when (intent) {
            is OnMediaContainerClick -> openContainer(intent.container)
            FeedLoadMore -> if (feedRepository != null) scope.launchCatching { feedRepository.loadMore2() }
            FeedAction -> scope.launchCatching { refresh() }
            is InputRow -> when (val event = intent.inputEvent) {
                is OnMediaTypeSelected -> stateFlow.update { it.copy(selectedMediaType = event.mediaType) }
                is OnPhotosSelectedForAnimate -> scope.launchCatching(AnimatePhotoHandler(this, event))
                is OnMediaGenPromptSend -> if (event.mediaType == EventSource.VIDEO) {
                    scope.launchCatching(ImaginePromptHandler(this, event.prompt, stateFlow.value.selectedVideoLength))
                } else if (feedRepository != null) {
                    scope.launch { feedRepository.sendTextPrompt(event.prompt, true) }
                } else {
                    effectChannel.tryEmit(intent)
                }
                else -> effectChannel.tryEmit(intent)
            }
            is OnPromptEditRequested -> stateFlow.update { it.copy(editingPromptSectionId = intent.sectionId) }
            is PromptEditSent -> {
                stateFlow.update { it.copy(editingPromptSectionId = null) }
                effectChannel.tryEmit(intent)
            }
            is CameraRollGateAction -> {
                // Coming back from the photo picker is no reason to reload the feed.
                if (intent == CameraRollContinue) feedStore.value.skipNextRefresh.set(true)
                scope.launchCatching(CameraRollGateHandler(intent, this))
            }
            is OnPermissionEvent -> if (intent.event is OnPhotoPermissionResult) {
                localPhotosPermissionHelper.permissionChecker.refresh(localPhotosPermissionHelper.context)
                localPhotosPermissionHelper.updateState()
            }
            is ImagineRateLimitReached -> stateFlow.update { it.copy(isImageRateLimitBannerVisible = true) }
            is ShareDestinationClicked -> {
                val image = mediaDataStore.containers.value[intent.containerId]?.images?.firstOrNull()
                mediaActionHandler.launchAction(
                    ActionRequest(ShareAction(intent.destination), intent.containerId, image?.let(::ImageRow), EntryPoint.Feed),
                )
            }
            else -> effectChannel.tryEmit(intent)
        }
    }

    /** The feed pulled down: shown as refreshing while its config is re-read and its generation starts over. */
    private suspend fun refresh() {
        stateFlow.update { it.copy(feedState = it.feedState.copy(isRefreshingData = true)) }
        try {
            feedStore.value.refresh()
            feedRepository?.reset()
        } finally {
            stateFlow.update { it.copy(feedState = it.feedState.copy(isRefreshingData = false)) }
        }
    }

    /**
     * Adds each picked photo to the feed as a local container and uploads it; the first is uploaded
     * on its own media page over the feed (where the feed can build one), which shows its upload.
     */
    suspend fun uploadImages(imageUris: List<String>, config: ImageUploadConfig) {
        imageUris.forEachIndexed { index, uri ->
            if (index == 0 && mediaPageFactory != null) onMain { mediaPageNavigation.activate(WithLocalUpload(ImageUri(uri), config)) }
            else imageUploadRepository.addLocalImage(Local(UUID.randomUUID().toString()), uri, config)
        }
    }

    /** The feed's output to its host: what it hands on goes out with the [effects]. */
    inner class Output internal constructor() {
        fun onOutput(item: FeedItem) {
            if (item is OpenContainer) openContainer(item.containerId)
            effectChannel.tryEmit(item)
        }

        fun send(item: FeedItem) = onOutput(item)
    }

    /** The feed's contents: a refresh reloads the feature config. */
    inner class FeedStore internal constructor() {
        val skipNextRefresh = AtomicBoolean(false)
        val scope: CoroutineScope get() = this@ImageFeedComponent.scope

        suspend fun refresh() = LoadStateHandler(this@ImageFeedComponent).invoke(scope)
    }

    /** The media library: opening it hands [OpenMediaLibrary] to the feed's host, on the feed's scope. */
    inner class MediaLibrary internal constructor() {
        val scope: CoroutineScope get() = this@ImageFeedComponent.scope

        suspend fun open() = effectChannel.emit(OpenMediaLibrary)
    }

    /** The feed's state as its readers hold it. */
    class UiState internal constructor(internal val state: StateFlow<State>)
}
