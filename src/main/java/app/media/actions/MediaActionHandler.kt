package app.media.actions

import android.content.Context
import app.analytics.trackEventWith
import app.feed.Action
import app.feed.Close
import app.feed.FeedMediaItem
import app.feed.ImagineAction
import app.feed.ImagineEffect
import app.feed.Reset
import app.feed.Show
import app.feed.SubmitFeedback
import app.feed.SwipeDirection
import app.feed.ThumbsFeedbackAction
import app.feedback.AnalyticsEvent
import app.imagine.library.OverlayEvent
import app.video.work.VoteResult
import image.args.ContainerId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.agegating.AgeGatingRepository
import app.context.MainCoroutineContext
import app.download.MediaDownloader
import app.feed.ActionRequest
import app.feed.ActionRequirementResult
import app.feed.AgeVerificationSheet
import app.feed.DeleteVideo
import app.feed.ImageRow
import app.feed.MakeVideoAction
import app.feed.ResultHolder
import app.feed.ResultUiEvent
import app.feed.ShareAction
import app.feed.CopyLink
import app.feed.SystemShare
import app.feed.Video
import app.feedback.FeedbackReporter
import app.imagine.MediaActionDispatcher
import app.lifecycle.AppLifecycleObserver
import app.media.like.SyncManager
import playback.PlaybackController
import app.share.ShareChooser
import app.video.download.GeneratedVideoDownloader
import app.video.work.VideoGenerationRepository
import grok.media.GrokMediaContainerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outcome.Failure
import outcome.Success
import verification.AgeVerificationStatus

/**
 * Runs the media actions of the imagine screens (save, like, share, report, make a video, upscale,
 * delete): each request first passes its age and permission checks, then [MediaActionSuspendLambda]
 * logs it and carries it out. One-off results travel on [eventFlow], the state on [uiStateFlow].
 */
class MediaActionHandler(
    val navigation: MediaDownloader,
    val mediaRepository: GeneratedVideoDownloader,
    private val shareChooser: ShareChooser,
    private val videoGenerationRepository: VideoGenerationRepository,
    val likeRepository: SyncManager,
    val eventSource: PlaybackController,
    val networkService: MediaActionDispatcher,
    private val dataStore: GrokMediaContainerRepository,
    val permissionStateHolder: PermissionStateHolder,
    private val ageGatingRepository: AgeGatingRepository,
    private val logging: AppLifecycleObserver,
    val tracker: FeedbackReporter,
    val coroutineScope: CoroutineScope,
    private val context: Context,
) {
    private val state = MutableStateFlow(State(null, AgeVerificationStatus.NOT_VERIFIED, null, null))

    val uiStateFlow: StateFlow<State> = state.asStateFlow()

    /** Buffered, so an effect raised while the screen is between collectors waits for the next one. */
    val eventChannel = MutableSharedFlow<MediaActionEffect>(extraBufferCapacity = 16)

    val eventFlow: SharedFlow<MediaActionEffect> = eventChannel.asSharedFlow()

    init {
        coroutineScope.launch {
            permissionStateHolder.stateFlow.collect { screen ->
                state.update { it.copy(actionRequirementUiState = screen.uiState) }
            }
        }
        coroutineScope.launch {
            ageGatingRepository.status.collect { status ->
                if (status != null) state.update { it.copy(ageVerificationStatus = status) }
            }
        }
        // A request whose requirements were met later (age verified, permissions granted) runs now.
        coroutineScope.launch {
            permissionStateHolder.eventFlow.collect { event ->
                if (event is ResultUiEvent) run(event.request)
            }
        }
    }

    /** Runs [request] at once when nothing is missing; otherwise asks for the age check or permissions first. */
    fun launchAction(request: ActionRequest) {
        coroutineScope.launch {
            when (val missing = permissionStateHolder.resolvePermissions(request)) {
                null -> run(request)
                is ActionRequirementResult -> permissionStateHolder.updateState(AgeVerificationSheet(missing))
                is ResultHolder -> permissionStateHolder.emitPermissionsRequired(missing)
            }
        }
    }

    /** Actions run on the main thread: they show toasts and start services. */
    private fun run(request: ActionRequest) {
        coroutineScope.launch(MainCoroutineContext.provider.get(), block = MediaActionSuspendLambda(this, request))
    }

    /** Asks for a share link and hands it to the chosen destination; the destination shows as loading meanwhile. */
    suspend fun observeUploadState(action: ShareAction, request: ActionRequest) {
        val postId = when (val media = request.item) {
            is Video -> media.post.postId
            is ImageRow -> media.post.postId
            null -> {
                eventChannel.emit(ShowErrorMessage(MediaActionError.SHARE_FAILED))
                return
            }
        }
        state.update { it.copy(shareLoadingDestination = action.destination) }
        try {
            when (val link = networkService.createShareLink(postId)) {
                is Success -> when (action.destination) {
                    CopyLink -> shareChooser.copyToClipboard(link.value)
                    SystemShare -> shareChooser.shareText(link.value)
                }
                is Failure -> fail("share", link.throwable, MediaActionError.SHARE_FAILED)
            }
        } finally {
            state.update { it.copy(shareLoadingDestination = null) }
        }
    }

    /** Starts the video generation of [action] from the request's image (or the image the action names). */
    suspend fun processUpload(action: MakeVideoAction, request: ActionRequest) {
        val reference = action.referenceImagePostId ?: (request.item as? ImageRow)?.post?.postId
        if (reference == null) {
            eventChannel.emit(ShowErrorMessage(MediaActionError.GENERATION_FAILED))
            return
        }
        videoGenerationRepository.submit(
            request.containerId,
            action.mode,
            request.entryPoint,
            action.videoLength ?: DEFAULT_VIDEO_LENGTH,
            reference,
        )
    }

    /** Asks for an HD copy of [video]; the video shows as upscaling until the answer comes. */
    suspend fun upscaleVideo(video: Video, request: ActionRequest) {
        val postId = video.post.postId
        state.update { it.copy(upscalingVideoPostId = postId) }
        try {
            val result = networkService.upscaleVideo(postId)
            if (result is Failure) fail("upscale", result.throwable, MediaActionError.UPSCALE_FAILED)
        } finally {
            state.update { it.copy(upscalingVideoPostId = null) }
        }
    }

    /** Deletes the video post of [action] and takes it out of its container. */
    suspend fun deleteVideo(action: DeleteVideo, request: ActionRequest) {
        when (val result = networkService.deletePost(action.videoPostId)) {
            is Success -> dataStore.removePost(request.containerId, action.videoPostId)
            is Failure -> fail("delete", result.throwable, MediaActionError.DELETE_FAILED)
        }
    }

    private val displayedItem = MutableStateFlow<ContainerId?>(null)

    /** The media shown on its own page (null while none is). */
    val displayedMediaItemId: StateFlow<ContainerId?> = displayedItem.asStateFlow()

    /** [containerId] is now shown on its own page (null: no media is). */
    fun showMedia(containerId: ContainerId?) {
        displayedItem.value = containerId
    }

    /** The one-off effects as the media library shows them over its content. */
    val effects: Flow<OverlayEvent> = eventFlow.map(OverlayEvent::MediaEffect)

    /** Reports that the media [containerId] was shown on its own. */
    fun recordImpression(containerId: ContainerId) {
        tracker.trackEventWith(AnalyticsEvent.IMAGE_FEED_SINGLE_MEDIA_OPENED, "container_id" to containerId.value)
    }

    /**
     * Runs the media library's [effect]: its action as the media action it stands for, on the
     * container's latest finished video or else its first image (a video is made from the image).
     * A vote is reported on [VideoGenerationRepository.voteResult] once asked for.
     */
    fun dispatch(effect: ImagineEffect) {
        val container = dataStore.getContainer(effect.mediaItemId)
        val image = container?.images?.firstOrNull()?.let(::ImageRow)
        val item: FeedMediaItem? = if (effect.action is ImagineAction.Prompt) image else {
            container?.videos?.lastOrNull { it.isReady }?.let { Video(it, it.hdVideoUrl != null) } ?: image
        }
        val action: Action = when (val asked = effect.action) {
            is ImagineAction.Prompt -> MakeVideoAction(asked.prompt, asked.videoLength, asked.referenceImagePostId)
            ImagineAction.VoteUp -> ThumbsFeedbackAction(SwipeDirection.UP)
            ImagineAction.VoteDown -> ThumbsFeedbackAction(SwipeDirection.DOWN)
            ImagineAction.Download -> Close
            ImagineAction.Share -> Reset
            ImagineAction.Hide -> Show
            is ImagineAction.ShareAction -> ShareAction(asked.destination)
            is ImagineAction.SubmitFeedback -> SubmitFeedback(asked.feedback, asked.target)
            else -> return
        }
        launchAction(ActionRequest(action, effect.mediaItemId, item, effect.entitySpan))
        if (action is ThumbsFeedbackAction) {
            coroutineScope.launch { videoGenerationRepository.voteResult.emit(VoteResult(effect.mediaItemId, action.type)) }
        }
    }

    /** Runs a media action asked for from a media's own menu. */
    fun onAction(request: ActionRequest) = launchAction(request)

    internal suspend fun fail(action: String, error: Throwable, message: MediaActionError) {
        logging.logFailure(action, error)
        eventChannel.emit(ShowErrorMessage(message))
    }

    companion object {
        /** Seconds of video made when the user chose no length. */
        const val DEFAULT_VIDEO_LENGTH = 6
    }
}
