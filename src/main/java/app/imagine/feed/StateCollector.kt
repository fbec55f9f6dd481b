/*
 * Routes values from one of three flows into a LibraryComponent, with the branch fixed by kind at
 * construction. Kind 0 takes media action effects: a ShowFeedbackSheet puts its sheet state into
 * uiState, an ActionRequirementFulfillmentEffect goes to eventChannel as an
 * ActionRequirementEffect, and any other effect is dropped. Kind 1 stores a liked-containers
 * result in uiState, and any other kind wraps a GenerationError as CaldaZaEffect. Each uiState
 * write rebuilds its copy until d returns true.
 */
package app.imagine.feed

import app.effect.ActionRequirementEffect
import app.effect.State
import app.effect.CaldaZaEffect
import app.feed.GenerationError as CaldaZaEvent
import app.media.actions.ActionRequirementFulfillmentEffect
import app.media.actions.MediaActionEffect
import app.media.actions.ShowFeedbackSheet
import app.results.MediaContainersResult
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
  private val owner: LibraryComponent,
  private val kind: Int
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val effect = value as MediaActionEffect
        if (effect is ShowFeedbackSheet) {
          val uiState = owner.uiState
          while (true) {
            val current = uiState.value
            if (uiState.d(current, current.copy(feedbackSheetState = effect.feedbackSheetState))) {
              break
            }
          }
        } else if (effect is ActionRequirementFulfillmentEffect) {
          owner.eventChannel.emit(
            ActionRequirementEffect(effect.effect)
          )
        }
      }

      1 -> {
        val result = value as MediaContainersResult
        val uiState = owner.uiState
        while (true) {
          val current = uiState.value
          if (uiState.d(current, current.copy(likedMediaContainersResult = result))) {
            break
          }
        }
      }

      else -> {
        val event = value as CaldaZaEvent
        owner.eventChannel.emit(CaldaZaEffect(event))
      }
    }
  }
}
