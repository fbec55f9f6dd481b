/*
 * Drives the screen for one imagine media container. videoState holds the CaldaZaUiState. In init,
 * the flows of the repositories, settings, player and action handler are each collected by a
 * VideoStateCollector with its own kind number, and readers see the state through stateHolder as
 * state and uiState. onEvent turns screen events either into direct updates of videoState or into
 * actions. dispatchEvent wraps each action in an ActionRequest for eventSink, which it can do only
 * once the state holds a container with an id. Notices are shown on hostState from coroutines in
 * scope.
 */
package app.imagine.feed

import android.content.Context
import com.arkivanov.decompose.ComponentContext
import entry.EntryPoint
import app.connection.ImagineConfigRepository
import app.data.result.DataSuccess
import app.data.result.LoadingWithProgress
import app.effect.ViewCallbacks
import app.feed.Action
import app.feed.ActionRequest
import app.feed.DisplayMode
import app.feed.GrokMediaContainer
import app.feed.ImageRow
import app.feed.ImagineFeatureConfig
import app.feed.MakeVideoAction
import app.feed.MediaShareState
import app.feed.PlaybackConfig
import app.feed.SwipeDirection
import app.feed.ThumbsFeedbackAction
import app.feed.Video
import app.feed.CaldaZaUiState
import app.feedback.FeedbackReporter
import app.flow.launchCollect
import app.imageedit.ImageEditLauncher
import app.lifecycle.LifecycleBinder
import app.media.actions.MediaActionHandler as MediaActionDispatcher
import app.observers.LifecycleEffect2
import kotlinx.coroutines.flow.mapNotNull
import image.args.ContainerId
import app.voice.VoiceEventSender
import app.player.PlayerHolder2
import app.preferences.BooleanPreferenceDataStore
import app.scopes.LifecycleScope
import app.session2.ImagineImageUploadRepository
import kotlinx.coroutines.flow.filterNotNull
import analytics.EventTracker
import verification.AgeVerificationStatus
import app.video.work.VideoGenerationRepository
import grok.media.GrokMediaContainerRepository
import image.args.ImagineSingleMediaArgs
import image.args.WithLocalUpload
import image.args.WithMediaId
import ai.x.grom.R
import androidx.compose.material3.SnackbarHostState
import app.caldaza.ui.SelectVideoLength
import app.caldaza.ui.ShareSheetDismissed
import app.feed.CaldaZaEffect
import app.feed.CloseRequested
import app.feed.FeedbackSheetDismissed
import app.feed.HdToggled
import app.feed.MuteChanged
import app.feed.ImageEditCompleted
import app.feed.MediaAction
import app.feed.OnDisplayModeChanged
import app.feed.OnFeedbackSubmit
import app.feed.OnImagePageChanged
import app.feed.OnShareDestinationClicked
import app.feed.OnVideoPageChanged
import app.feed.ShareAction
import app.feed.ShowErrorNotice
import app.feed.SubmitFeedback
import app.feed.VideoGenerationContract.VideoGenerationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import wh.p
import zh.A0_2
import zh.z0_2
import zh.z_2

/**
 * Component for a single imagine media container. Keeps its UI state, collects the
 * repositories' flows into it and dispatches media actions for the container.
 */
class VideoComponent(
  componentContext: ComponentContext,
  private val args: ImagineSingleMediaArgs,
  private val viewCallbacks: ViewCallbacks,
  internal val mediaContainerRepository: GrokMediaContainerRepository,
  internal val eventSink: MediaActionDispatcher,
  internal val imagineConfigRepository: ImagineConfigRepository,
  private val remoteConfig: BooleanPreferenceDataStore,
  videoGenerationRepository: VideoGenerationRepository,
  imageUploadRepository: ImagineImageUploadRepository,
  internal val imageEditLauncher: ImageEditLauncher,
  internal val scope: CoroutineScope,
  internal val context: Context,
  private val feedbackReporter: FeedbackReporter,
  private val eventTracker: EventTracker,
  private val playerHolder: PlayerHolder2,
  lifecycleHelper: LifecycleBinder
) : ComponentContext by componentContext {
  /**
   * The starting state has the container as LoadingWithProgress(null, null), playback unmuted and
   * not HD, a default ImagineFeatureConfig and age verification NOT_VERIFIED.
   */
  internal val videoState = z_2.c(
    CaldaZaUiState(
      LoadingWithProgress(null, null),
      null,
      null,
      null,
      PlaybackConfig(
        isAudioMuted = false,
        isHdEnabled = false
      ),
      ImagineFeatureConfig(),
      6,
      null,
      AgeVerificationStatus.NOT_VERIFIED,
      null,
      MediaShareState(),
      null,
      null,
      null,
      null,
      false,
    )
  )
  /**
   * state and uiState read through stateHolder, which is built from videoState, while every write
   * in this class goes to videoState itself.
   */
  private val stateHolder = A0_2(videoState)
  /**
   * eventFlow, built with 0 and 10, reaches the screen as sideEffects through eventSource.
   */
  internal val eventFlow = z_2.b(0, 10)
  private val eventSource = z0_2(eventFlow)

  private val lifecycleScope = LifecycleScope(componentContext.lifecycle)

  init {
    // The id comes from the media id for WithMediaId args and from the local container id for
    // WithLocalUpload args; the download and the repository flow below use it.
    val mediaContainerId = when (args) {
      is WithMediaId -> args.mediaContainerId as ContainerId
      is WithLocalUpload -> args.localContainerId
    }

    // Only a WithMediaId container is downloaded; a local upload gets its container through
    // imageUploadRepository further down.
    if (args is WithMediaId) {
      scope.p(block = { VideoDownloadLambda(this@VideoComponent, mediaContainerId)() })
    }

    // filterNotNull keeps null emissions for this id away from collector kind 0.
    mediaContainerRepository.flowFor(mediaContainerId).filterNotNull().launchCollect(
        scope,
        VideoStateCollector(this, 0)
      )
    remoteConfig.booleanFlow("imagine_use_hd_video", true)
      .launchCollect(scope, VideoStateCollector(this, 2))
    eventSink.uiStateFlow.launchCollect(
        scope,
        VideoStateCollector(this, 5)
      )

    // addLocalImage runs before containersState is collected; mapNotNull picks this container's
    // entry out of the map and skips emissions where it is missing.
    if (args is WithLocalUpload) {
      val uri = args.localImageUri
      val uploadConfig = args.uploadConfig
      val localContainerId = args.localContainerId

      imageUploadRepository.addLocalImage(
        localContainerId,
        uri.value,
        uploadConfig
      )
      imageUploadRepository.containersState.mapNotNull { it[localContainerId] }
        .launchCollect(scope, VideoStateCollector(this, 6))
    }
    // videoState itself is collected as well, by kind 1.
    videoState.launchCollect(
        scope,
        VideoStateCollector(this, 1)
      )
    playerHolder.playbackEvents.launchCollect(
        scope,
        VideoStateCollector(this, 8)
      )
    // videoStateRefresh runs as its own coroutine in scope, beside the collectors.
    scope.p(block = { videoStateRefresh() })
    eventSink.eventFlow.launchCollect(
        scope,
        VideoStateCollector(this, 4)
      )
    videoGenerationRepository.inputFlow.launchCollect(
        scope,
        VideoStateCollector(this, 7)
      )
    imageEditLauncher.requestEventSink.launchCollect(
        scope,
        VideoStateCollector(this, 3)
      )
    // The helper and LifecycleEffect2 are bound to the same lifecycle, after all collectors have
    // been started.
    lifecycleHelper.bind(componentContext.lifecycle)

    val lifecycle1 = componentContext.lifecycle
    lifecycle1.subscribe(LifecycleEffect2(lifecycle1, this, 2))
  }

  /**
   * Each read returns the current value, so a method that checks several fields should read it
   * once, as dispatchEvent does with currentState.
   */
  val state: CaldaZaUiState
    get() = stateHolder.value

  /** The scope the component's collectors and actions run in; cancelled when it is destroyed. */
  internal val coroutineScope: CoroutineScope
    get() = scope

  internal val resources
    get() = context.resources

  internal val voiceEventSender
    get() = VoiceEventSender

  /** Where the user's imagine settings (such as HD video) are kept. */
  internal val featureFlagStore: BooleanPreferenceDataStore
    get() = remoteConfig

  /**
   * Returns false and sends nothing when the state has no container or the container has no id.
   * Otherwise the item sent with the action is a Video when the display mode is VIDEO and the
   * selected video post has a URL. Failing that, it is the selected image post or else the
   * container's first image post, and it is null when the container result is not DataSuccess. A
   * true result means the request was handed to eventSink.
   */
  fun dispatchEvent(action: Action): Boolean {
    val mediaContainer = state.mediaContainer.getOrNull() ?: return false
    val containerId = mediaContainer.containerId ?: return false

    val currentState = state
    val feedMediaItem =
      when (val result = currentState.mediaContainer) {
        is DataSuccess -> {
          val container = result.data as GrokMediaContainer
          val selectedVideoPost = currentState.selectedVideoPost
          // Example: mode VIDEO with a selected post whose videoUrl is null falls through to the
          // image branch, so the action goes out with an ImageRow.
          if (currentState.mediaType == DisplayMode.VIDEO &&
            selectedVideoPost?.videoUrl != null
          ) {
            Video(
              selectedVideoPost,
              currentState.videoPlaybackConfig.isHdEnabled
            )
          } else {
            currentState.selectedImagePost?.let { ImageRow(it) }
              ?: container.getFirstImagePost()?.let { ImageRow(it) }
          }
        }

        else -> null
      }
    // Every request from this component names the Lightbox entry point.
    val request = ActionRequest(
      action,
      containerId,
      feedMediaItem,
      EntryPoint.Lightbox
    )
    eventSink.launchAction(request)
    return true
  }

  /**
   * The display mode switches to VIDEO even when dispatchEvent returned false; a null
   * displayModeState stays null.
   */
  fun selectVideoTab(action: MakeVideoAction) {
    dispatchEvent(action)
    // Retries until compareAndSet succeeds, so a write by another coroutine between the read and
    // the set is not overwritten; the copy is redone on the newer value instead.
    while (true) {
      val current = videoState.value
      val displayModeState = current.displayModeState
      if (videoState.compareAndSet(current, current.copy(displayModeState = displayModeState?.copy(displayMode = DisplayMode.VIDEO)))) {
        break
      }
    }
  }

  /**
   * When isDeselect is true, selectedThumbsFeedback is cleared and nothing is sent; when false,
   * direction is stored and a ThumbsFeedbackAction follows. Example: VoteDown with selected false
   * stores DOWN and dispatches ThumbsFeedbackAction(DOWN).
   */
  fun setError(isDeselect: Boolean, direction: SwipeDirection) {
    val feedback = if (isDeselect) null else direction

    while (true) {
      val current = videoState.value
      if (videoState.compareAndSet(current, current.copy(selectedThumbsFeedback = feedback))) {
        break
      }
    }

    if (!isDeselect) {
      val action = ThumbsFeedbackAction(direction)
      dispatchEvent(action)
    }
  }

  /** The screen's state as it changes. */
  val uiState: StateFlow<CaldaZaUiState>
    get() = stateHolder

  /** One-off effects for the screen: notices, a finished image edit, an action's requirement. */
  val sideEffects: Flow<Any?>
    get() = eventSource

  /** Where the screen shows the component's notices. */
  val hostState = SnackbarHostState()

  /**
   * An event of the screen. The image/video switch, the chosen post and the chosen video length
   * change the state; the action buttons go out as actions on the container; feedback written on
   * the open sheet goes out for it and closes the sheet; a share destination chosen on the share
   * sheet closes it and shares the media there; a close request closes the page. Effects
   * the screen hands back are shown: a notice as a snackbar, a finished image edit by showing the
   * images. The video's HD switch toggles the user's HD setting, its mute switch the shared mute
   * state. The answer to an action's permission request lets that action run.
   */
  fun onEvent(event: Any?) {
    // Events of any type not matched below are ignored, as this when has no else branch.
    when (event) {
      is OnDisplayModeChanged -> videoState.update {
        it.copy(displayModeState = it.displayModeState?.copy(displayMode = event.mode))
      }
      is OnVideoPageChanged -> videoState.update { it.copy(selectedVideoPostId = event.videoPostId) }
      is OnImagePageChanged -> videoState.update { it.copy(selectedImagePostId = event.imagePost.postId) }
      is SelectVideoLength -> videoState.update { it.copy(selectedVideoLength = event.length) }
      is MediaAction -> onMediaAction(event)
      is OnFeedbackSubmit -> {
        // The sheet state is cleared before the feedback is dispatched, so the sheet closes even
        // if dispatchEvent returns false.
        videoState.update { it.copy(feedbackSheetState = null) }
        dispatchEvent(SubmitFeedback(event.feedback, event.feedbackSheetState))
      }
      FeedbackSheetDismissed -> videoState.update { it.copy(feedbackSheetState = null) }
      // hdVideoSettingUpdate runs in its own coroutine, so onEvent returns without waiting for it.
      HdToggled -> scope.launch { hdVideoSettingUpdate() }
      is OnShareDestinationClicked -> {
        // The share state is cleared before the ShareAction goes out, whether or not that dispatch
        // succeeds.
        videoState.update { it.copy(mediaShareState = it.mediaShareState.withClearedState()) }
        dispatchEvent(ShareAction(event.destination))
      }
      ShareSheetDismissed -> videoState.update { it.copy(mediaShareState = it.mediaShareState.withClearedState()) }
      is MuteChanged -> playerHolder.playbackEvents.value = event.muted
      // Closing needs viewCallbacks to be ImageFeedComponent.MediaPageCallbacks; with any other
      // callbacks the request does nothing.
      CloseRequested -> (viewCallbacks as? ImageFeedComponent.MediaPageCallbacks)?.close()
      ImageEditCompleted -> videoState.update {
        it.copy(displayModeState = it.displayModeState?.copy(displayMode = DisplayMode.IMAGE))
      }
      is ShowErrorNotice -> showNotice(event.message)
      is CaldaZaEffect -> showNotice(resources.getString(event.effect.error.messageRes))
      is Action -> dispatchEvent(event)
      is app.feed.ResultEvent -> eventSink.permissionStateHolder.emitResult(event)
    }
  }

  /** A button of the page: liking (or taking the like back), sharing, saving, reporting, thumbs. */
  private fun onMediaAction(action: MediaAction) {
    // With no container, liked counts as false.
    val liked = state.mediaContainer.getOrNull()?.isLiked ?: false
    when (action) {
      // Like sends Show when the container is already liked and Hide when it is not. The other
      // buttons map one to one to actions, except the votes, which go through setError with their
      // selected flag as isDeselect.
      MediaAction.Like -> dispatchEvent(if (liked) app.feed.Show else app.feed.Hide)
      is MediaAction.SetVisibility -> dispatchEvent(if (action.visible) app.feed.Show else app.feed.Hide)
      MediaAction.Share -> dispatchEvent(app.feed.Reset)
      MediaAction.Download -> dispatchEvent(app.feed.Close)
      MediaAction.Dislike -> dispatchEvent(app.feed.Cancel)
      is MediaAction.VoteUp -> setError(action.selected, SwipeDirection.UP)
      is MediaAction.VoteDown -> setError(action.selected, SwipeDirection.DOWN)
    }
  }

  private fun showNotice(message: String) {
    // showSnackbar suspends while the snackbar is shown, so each notice gets its own coroutine and
    // the caller is not held up.
    scope.launch { hostState.showSnackbar(message) }
  }
}

/** The notice that tells the user of this failed video generation. */
internal val VideoGenerationError.messageRes: Int
  get() = when (this) {
    // Each error case maps to one string resource; RateLimitExceeded does so whatever it carries.
    VideoGenerationError.Moderated -> R.string.imagine_video_moderated
    VideoGenerationError.UpscaleFailure -> R.string.imagine_upscale_failed
    is VideoGenerationError.RateLimitExceeded -> R.string.error_rate_limit
    VideoGenerationError.Other -> R.string.error_generic_needsupdate
  }
