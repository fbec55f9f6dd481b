/*
 * Implements a FlowCollector whose mode number picks how each emitted value is cast and handled.
 * Most modes fold the value into component.videoState through atomic update calls that copy the
 * previous state. The other modes turn the value into events on component.eventFlow. A value whose
 * type does not match its mode throws a ClassCastException at the cast.
 */
package app.imagine.feed

import app.feed.ActionRequirementFulfillment
import app.feed.ContainerStateUpdate
import app.feed.DisplayMode
import app.feed.GenerationError
import app.feed.GrokMediaContainer
import app.feed.ImageEditCompleted
import app.feed.ShowErrorNotice
import app.feed.CaldaZaEffect as ShowGenerationError
import app.feed.PhotoGroup
import app.data.result.DataSuccess
import ai.x.grom.R
import app.feed.TextOverlay
import app.feed.CaldaZaUiState
import app.imageedit.ImageEditResult
import app.logging.LogLevel
import app.logging.Logger2
import app.media.actions.ActionRequirementFulfillmentEffect
import app.media.actions.ClearShare
import app.media.actions.MediaActionEffect as MediaEffect
import app.media.actions.State as MediaViewState
import app.media.actions.ShowFeedbackSheet
import app.media.actions.ShowShareSheet
import app.media.actions.ShowErrorMessage as ShowToast
import app.voice.VoiceEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Collects the flows of a [VideoComponent]; [mode] selects how each emitted value is handled.
 */
class VideoStateCollector(
  private val component: VideoComponent,
  private val mode: Int,
) : FlowCollector<Any?> {

  /**
   * Selections and display mode are filled in only while unset, so later emissions replace the
   * container but keep the user's choices. For example, a first load with videos [v1] and images
   * [i1] gives PhotoGroup(VIDEO) with v1 and i1 selected.
   */
  suspend fun handleDownloadState(request: GrokMediaContainer) {
    val primaryVideo = request.videos.firstOrNull()
    val primaryVideoPostId = primaryVideo?.postId
    // The mute is sent only when the container has at least one video.
    primaryVideo?.let {
      // When no sink is returned for Info, nothing is logged, but the mute is still sent.
      Logger2.sinksFor(LogLevel.Info)?.forEach {
        it.log(
          throwable = null,
          tag = "VideoDownload",
          message = "Sending event to mute grok voice",
        )
      }
      component.voiceEventSender.send(VoiceEvent.MuteGrokVoice)
    }
    val primaryImage = request.images.firstOrNull()
    val primaryImagePostId = primaryImage?.postId
    component.videoState.update {
      // Each emitted container is the loaded one. The first load shows its videos when it has any,
      // else its images, starting at the first post of that kind.
      it.copy(
        mediaContainer = DataSuccess(request),
        displayModeState = it.displayModeState
          ?: PhotoGroup(if (primaryVideoPostId != null) DisplayMode.VIDEO else DisplayMode.IMAGE),
        selectedVideoPostId = it.selectedVideoPostId ?: primaryVideoPostId,
        selectedImagePostId = it.selectedImagePostId ?: primaryImagePostId,
      )
    }
  }

  /**
   * Modes 0 to 7 are matched explicitly, and any other number, negatives included, falls to the
   * mute branch.
   */
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> handleDownloadState(
        request = value as GrokMediaContainer,
      )
      1 -> {
        val caldaZaUi = value as CaldaZaUiState
        val isTemporaryVideoMode = caldaZaUi.isInTemporaryVideoPromptMode
        // While in temporary video prompt mode, the populated prompt is left untouched.
        if (!isTemporaryVideoMode) {
          val prompt = caldaZaUi.selectedVideoPost?.customPrompt ?: ""
          // Only VIDEO yields an overlay, using the selected post's custom prompt or an empty
          // text. IMAGE and a null media type clear it.
          val newPromptFiller = when (caldaZaUi.mediaType) {
            DisplayMode.IMAGE -> null
            DisplayMode.VIDEO -> TextOverlay(
              text = prompt,
              append = false,
            )
            null -> null
          }
          val oldPromptFiller = caldaZaUi.promptToPopulate
          // Only the texts are compared, so an overlay that differs only in append is not
          // rewritten. An old null against a new overlay with empty text still differs (null
          // versus ""), so the state updates.
          if (oldPromptFiller?.text != newPromptFiller?.text) {
            component.videoState.update {
              it.copy(promptToPopulate = newPromptFiller)
            }
          }
        }
      }
      2 -> {
        val isHdEnabled = value as Boolean
        component.videoState.update {
          it.copy(
            videoPlaybackConfig = it.videoPlaybackConfig.copy(
              isHdEnabled = isHdEnabled,
            ),
          )
        }
      }
      // Every result, whatever its kind, emits ImageEditCompleted.
      3 -> when (value as ImageEditResult) {
        else -> {
          component.eventFlow.emit(ImageEditCompleted)
        }
      }
      4 -> when (val mediaEffect = value as MediaEffect) {
        is ShowToast -> {
          val errorToastMessage = when (mediaEffect.kind) {
            ErrorToastKind.Generic -> component.resources.getString(R.string.error_generic_needsupdate)
            ErrorToastKind.Network -> component.resources.getString(R.string.error_network)
            ErrorToastKind.Rate -> component.resources.getString(R.string.error_rate_limit)
          }
          // launch returns at once, so this emit does not suspend on eventFlow, unlike the
          // fulfillment branch below.
          component.coroutineScope.launch {
            component.eventFlow.emit(
              ShowErrorNotice(errorToastMessage),
            )
          }
        }
        is ActionRequirementFulfillmentEffect -> {
          component.eventFlow.emit(
            ActionRequirementFulfillment(
              onboardingAction = mediaEffect.effect,
            ),
          )
        }
        is ShowShareSheet -> {
          // Only the container id is set on the share state.
          component.videoState.update {
            it.copy(
              mediaShareState = it.mediaShareState.withContainerId(
                containerId = mediaEffect.containerId,
              ),
            )
          }
        }
        // Share state is reset through withClearedState.
        ClearShare -> {
          component.videoState.update {
            it.copy(mediaShareState = it.mediaShareState.withClearedState())
          }
        }
        is ShowFeedbackSheet -> {
          component.videoState.update {
            it.copy(feedbackSheetState = mediaEffect.feedbackSheetState)
          }
        }
      }
      // The upload and age fields are overwritten from the media view state. Within the share
      // state, only loadingDestination is replaced.
      5 -> {
        val viewState = value as MediaViewState
        component.videoState.update {
          it.copy(
            upscalingVideoPostId = viewState.upscalingVideoPostId,
            ageVerificationStatus = viewState.ageVerificationStatus,
            actionRequirementUiState = viewState.actionRequirementUiState,
            mediaShareState = it.mediaShareState.copy(
              loadingDestination = viewState.shareLoadingDestination,
            ),
          )
        }
      }
      6 -> {
        // The upload status is replaced whole, not merged.
        val newState = value as ContainerStateUpdate
        component.videoState.update {
          it.copy(localUploadStatus = newState)
        }
      }
      7 -> {
        // The error is passed on unchanged, wrapped as a one-off effect.
        val error = value as GenerationError
        component.eventFlow.emit(ShowGenerationError(error))
      }
      else -> {
        // Reached by mode 8 and any other unmatched number. The value must be a Boolean.
        val isMuted = value as Boolean
        component.videoState.update {
          it.copy(
            videoPlaybackConfig = it.videoPlaybackConfig.copy(
              isAudioMuted = isMuted,
            ),
          )
        }
      }
    }
  }
}
