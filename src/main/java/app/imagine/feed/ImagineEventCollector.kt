/*
 * Routes each value from one of the feed's flows into the ImageFeedComponent in one of three ways:
 * it copies the value into the component's state flow, emits an effect, or dispatches a
 * ComposeLambda. The kind fixed at construction decides both the expected value type and the
 * target, so a value of another type throws ClassCastException on its cast. State changes go
 * through MutableStateFlow.update, whose lambda can run again under contention, so each copy
 * depends only on its input.
 */
package app.imagine.feed

import app.compose.lambdas.ComposeLambda
import app.data.LoadResult
import app.feed.ErrorEffect
import app.feed.ErrorState
import app.feed.FeedState
import app.feed.FulfillActionRequirement
import app.feed.GenerationError
import app.feed.GlobalInProgressMediaState
import app.feed.PresetId
import app.feed.CaldaZaEffect
import app.feed.CaldaZaRequest
import app.media.actions.ActionRequirementFulfillmentEffect
import app.media.actions.MediaEvent
import app.media.actions.MediaViewState
import app.media.actions.ShowFeedbackSheet
import app.ui.permissions.PermissionState
import com.google.android.gms.internal.measurement.O1
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies the values of one of the feed's flows to [viewModel]; [kind] selects which flow this collector serves.
 */
class ImagineEventCollector(
  val viewModel: ImageFeedComponent,
  val kind: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val event = value as MediaEvent
        // Other MediaEvent types are dropped; kind 5 handles action requirements from the same
        // event type.
        if (event is ShowFeedbackSheet) {
          viewModel.state.update { it.copy(feedbackSheet = event.sheet) }
        }
      }
      1 -> {
        val feedState = value as FeedState
        viewModel.state.update { it.copy(feedState = feedState) }
      }
      2 -> {
        val event = value as ErrorState
        // A rate limit is shown in the state unless the check on the context says otherwise; any other error is emitted as an effect.
        if (event.error == GenerationError.RATE_LIMIT_EXCEEDED && !O1.h0(viewModel.context)) {
          viewModel.state.update { it.copy(isRateLimited = true) }
        } else {
          viewModel.effects.emit(ErrorEffect(event.error))
        }
      }
      3 -> {
        val inProgressMedia = value as GlobalInProgressMediaState
        viewModel.state.update { it.copy(inProgressMedia = inProgressMedia) }
      }
      4 -> {
        val templates = value as LoadResult
        // Templates go through dispatch with code 19 here, while kind 10 writes them straight into
        // state.
        viewModel.dispatch(ComposeLambda(templates, 19))
      }
      5 -> {
        val event = value as MediaEvent
        if (event is ActionRequirementFulfillmentEffect) {
          viewModel.effects.emit(FulfillActionRequirement(event.requirement))
        }
      }
      6 -> {
        val viewState = value as MediaViewState
        viewModel.state.update {
          it.copy(activeMedia = viewState.activeMedia, pendingAction = viewState.pendingAction)
        }
      }
      7 -> {
        val photoPermission = value as PermissionState
        viewModel.state.update { it.copy(photoPermission = photoPermission) }
      }
      8 -> {
        val preset = value as PresetId
        viewModel.dispatch(ComposeLambda(preset, 20))
      }
      9 -> {
        val isLoading = value as Boolean
        // Only the nested loading flag changes; the rest of the current feedState is kept.
        viewModel.state.update { it.copy(feedState = it.feedState.copy(isLoading = isLoading)) }
      }
      10 -> {
        val templates = value as LoadResult
        // The stored templates are replaced by valueOrNull's result rather than merged.
        viewModel.state.update { it.copy(templates = templates.valueOrNull()) }
      }
      else -> {
        val request = value as CaldaZaRequest
        viewModel.effects.emit(CaldaZaEffect(request))
      }
    }
  }
}
