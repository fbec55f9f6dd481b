/*
 * Turns feed and viewer events into changes on one shared MutableStateFlow of UI state, into
 * dispatched actions, or into host callbacks. handleEvent is the entry point. It hands control
 * actions to processControlAction and error events to processErrorEvent, which read the latest
 * state through getState() and may launch work in scope. Both the send-prompt and regenerate paths
 * end in a MakeVideoAction. The PromptEditorViewModel extensions store the new prompt text and
 * restart the suggestion refresh, keeping at most one pendingJob from this path.
 */
package app.caldaza.handler

import app.feedback.AnalyticsEvent
import app.analytics.track
import app.coroutines.launchSafely
import app.util.toggled
import app.caldaza.ConversationComponent
import image.args.NormalPrompt
import app.caldaza.prompt.PresetPrompt
import app.caldaza.prompt.PromptToPopulate
import app.caldaza.ui.BackPressed
import app.feed.CloseRequested as Close
import app.caldaza.ui.CloseViewer
import app.feed.ControlAction
import app.feed.ControlsEvent
import app.feed.Dislike
import app.caldaza.ui.DislikePost
import app.feed.Dismiss
import app.feed.Download
import app.caldaza.ui.DownloadVideo
import app.feed.FeedEvent
import app.feed.GrokVideoPost
import app.feed.Hide
import app.feed.ImagineAction
import app.feed.InputEvent2
import app.feed.Like
import app.caldaza.ui.LikePost
import app.feed.MakeVideoAction
import app.feed.NoOpAction
import app.feed.OnDisplayModeChanged
import app.feed.OnImagePageChanged
import app.feed.OnMakeVideoClicked
import app.feed.OnVideoPageChanged
import app.caldaza.ui.OpenPost
import app.caldaza.ui.OpenPostEvent
import app.caldaza.ui.OpenShareSheet
import app.caldaza.ui.PromptInputState
import app.caldaza.ui.RedirectToShareEvent
import app.feed.Refresh
import app.caldaza.ui.Regenerate
import app.caldaza.ui.SelectVideoLength
import app.feed.SetAutoPlay
import app.feed.SetVisibility
import app.feed.Share
import app.feed.ShareMediaAction as ShareAction
import app.caldaza.ui.ShareDialogEvent
import app.caldaza.ui.ShareSheetDismissed
import app.feed.Show
import app.caldaza.ui.ShowErrorEvent
import app.caldaza.ui.ToggleDetails
import app.caldaza.ui.UpgradeClicked
import app.feed.CaldaZaUiState
import app.caldaza.ui.VoteDirection
import app.feed.VoteDown
import app.feed.VoteUp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Routes a video generation screen event to the matching state update, action or callback.
 */
internal fun ConversationComponent.handleEvent(event: FeedEvent) {
  // feedState is read once, and every branch changes it through update. update reapplies its
  // lambda to the latest value, so a concurrent write is not overwritten.
  val state = feedState
  when (event) {
  // Display mode management
    is OnDisplayModeChanged -> state.update {
      // While displayModeState is null, the safe call keeps it null, so a mode change is dropped
      // until that state exists.
      it.copy(displayModeState = it.displayModeState?.copy(displayMode = event.mode))
    }

  // Video/image selection
    is OnVideoPageChanged -> state.update {
      it.copy(selectedVideoPostId = event.videoPostId)
    }
    is OnImagePageChanged -> state.update {
      // Only the post id is kept, not the image post object.
      it.copy(selectedImagePostId = event.imagePost.postId)
    }

    // Video length selection
    is SelectVideoLength -> state.update { it.copy(selectedVideoLength = event.length) }

    // AutoPlay and prompt mode
    is SetAutoPlay -> {
      state.update {
        it.copy(videoPlaybackConfig = it.videoPlaybackConfig.copy(autoPlay = event.autoPlay))
      }
      // The flag is also written straight into the player manager's state, so the playback config
      // and the player hold the same value.
      playerManager.state.value = event.autoPlay
    }

  // Action delegation
    is ControlsEvent -> processControlAction(event.action)
    is RedirectToShareEvent -> dispatchEvent(event.action)
    BackPressed -> dispatchAction(CloseViewer)

  // Input and prompts
    is InputEvent2 -> actionDispatcher.onTextChanged(event.text)
    is ShareDialogEvent -> {
      // The sheet is cleared before dispatching, so it closes even when no handler accepts the
      // action. dispatchAction's Boolean result only decides whether a warning is logged.
      state.update { it.copy(shareSheet = null) }
      if (!dispatchAction(ShareAction(event.action, event.item))) {
        app.logger.Logger.warn("VideoDownload", null, null) { "Can't share, action not handled" }
      }
    }
    ShareSheetDismissed -> state.update { it.copy(shareSheet = null) }
    // Opens an empty prompt input and enters temporary video prompt mode. processErrorEvent leaves
    // that mode on NoOpAction or when a video prompt is sent.
    OnMakeVideoClicked -> state.update {
      it.copy(promptInput = PromptInputState("", true), isInTemporaryVideoPromptMode = true)
    }

    // Error handling
    is ShowErrorEvent -> processErrorEvent(event, state)

    // refresh runs in a coroutine in scope, and the handler returns without waiting for it.
    Refresh -> scope.launchSafely { refresh() }
    Close -> callbacks.onClose()
    is UpgradeClicked -> {
      // The same source string goes to analytics and to the upgrade callback.
      analytics.track(AnalyticsEvent.IMAGINE_UPGRADE_CLICKED, "source" to "video_gen_rate_limit")
      callbacks.openUpgrade("video_gen_rate_limit")
    }
    ToggleDetails -> state.update { it.copy(detailsExpanded = it.detailsExpanded.toggled()) }
    is OpenPostEvent -> {
      if (!dispatchAction(OpenPost(event.post))) {
        app.logger.Logger.warn("VideoDownload", null, null) { "Can't open post, action not handled" }
      }
    }
  }
}

private fun ConversationComponent.processErrorEvent(
  event: ShowErrorEvent,
  state: MutableStateFlow<CaldaZaUiState>
) {
  when (val action = event.action) {
    NoOpAction -> {
      // Leave temporary video prompt mode
      state.update { it.copy(isInTemporaryVideoPromptMode = false) }
    }

    is ImagineAction -> {
      // Both lookups return silently when they are missing, so nothing is launched without a
      // container and a selected video post.
      val mediaContainer = getState().mediaContainer.getOrNull() ?: return
      val videoPost = getState().selectedVideoPost ?: return
      scope.launch {
        processImagePrompt(
          prompt = action.prompt,
          mediaContainer = mediaContainer,
          post = videoPost
        )
      }
    }

    is VideoPromptSend -> {
      val promptText = action.prompt
      val mediaContainer = getState().mediaContainer.getOrNull()
      if (mediaContainer == null) {
        app.logger.Logger.warn("VideoDownload", null, null) { "Can't make video, no media" }
        return
      }

      // A video primary post yields an unchained PromptToPopulate, and any other post yields a
      // NormalPrompt with the same text.
      val textPrompt = when (mediaContainer.primaryPost) {
        is GrokVideoPost -> PromptToPopulate(prompt = promptText, isChained = false)
        else -> NormalPrompt(prompt = promptText)
      }

      // Reset temporary video prompt mode
      if (getState().isInTemporaryVideoPromptMode) {
        state.update { it.copy(isInTemporaryVideoPromptMode = false) }
      }

      // This is read after the mode reset. If no video post is selected, the first image post is
      // used. If both are absent, lastPostId is sent as null.
      val videoLength = getState().selectedVideoLength
      val lastPost = getState().selectedVideoPost ?: mediaContainer.firstImagePost()
      dispatchEvent(
        MakeVideoAction(
          prompt = textPrompt,
          videoLength = videoLength,
          lastPostId = lastPost?.postId
        )
      )
    }
  }
}

private fun ConversationComponent.processControlAction(action: ControlAction) {
  when (action) {
    is Regenerate -> {
      val videoPost = getState().activeVideoPost
      val mode = videoPost?.mode
      val prompt = videoPost?.prompt
      // fresh = true gives isChained = false. Chaining only matters for the "text" branch.
      val isChained = !action.fresh
      // Traced: mode "text" with a null prompt gives PromptToPopulate(""). A null mode gives
      // PresetPrompt("normal", "normal", …). Any other string, such as "x", is passed as both
      // preset arguments.
      val textPrompt = when (mode) {
        "custom" -> NormalPrompt(prompt = prompt)
        "text" -> PromptToPopulate(prompt = prompt ?: "", isChained = isChained)
        else -> {
          val presetMode = mode ?: "normal"
          PresetPrompt(presetMode, presetMode, 12, false)
        }
      }
      // Unlike the send path, regeneration passes no video length and no previous post id.
      dispatchAction(MakeVideoAction(prompt = textPrompt, videoLength = null, lastPostId = null))
    }
    is SetVisibility -> dispatchAction(if (action.visible) Show else Hide)
    Share -> dispatchAction(OpenShareSheet)
    Like -> dispatchAction(LikePost)
    Dislike -> dispatchAction(DislikePost)
    is VoteUp -> vote(action.id, VoteDirection.UP)
    is VoteDown -> vote(action.id, VoteDirection.DOWN)
    Download -> {
      // Download needs an active video post id. Without one, only a warning is logged and no
      // action is dispatched.
      val postId = getState().activeVideoPost?.postId
      if (postId == null) {
        app.logger.Logger.warn("VideoDownload", null, null) { "Can't download, no video" }
      } else {
        dispatchAction(DownloadVideo(postId))
      }
    }
    Dismiss -> dispatchAction(CloseViewer)
  }
}

internal fun PromptEditorViewModel.onPromptChanged(prompt: String) {
  setPrompt(prompt)
  // The earlier suggestion job is cancelled before a new one starts, so pendingJob always refers
  // to the refresh for the latest text.
  pendingJob?.cancel()
  pendingJob = scope.launch { refreshSuggestions() }
}

internal fun PromptEditorViewModel.onExpandedChanged(expanded: Boolean) {
  uiState.update { it.copy(expanded = expanded) }
}
