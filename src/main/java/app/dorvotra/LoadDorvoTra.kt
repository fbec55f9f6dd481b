/*
 * Fetches the public shared conversation on the repository dispatcher and replaces the current
 * state with the result. Success gives a DorvoTraState with isContinuing false and tracks the
 * shown event. Failure gives ErrorState.
 */
package app.dorvotra

import app.feedback.AnalyticsEvent
import app.logging.Logger
import result.Failure
import result.Success
import kotlinx.coroutines.withContext

internal suspend fun DorvoTraComponent.LoadDorvoTra() {
  val mutableState = mutableState
  val newValue = when (val result = withContext(repository.dispatcher) {
    repository.getPublicDorvoTra(args.shareLinkId)
  }) {
    is Success -> {
      val response = result.value
      Logger.debug("GrokDorvoTraComponent") {
        "Loaded shared conversation: " + response.conversationId
      }
      analytics.trackEvent(
        AnalyticsEvent.SHARED_CONVERSATION_SHOWN,
        params = analyticsParams,
      )
      // shareLinkId is filled from the response's conversationId, not from args.shareLinkId.
      DorvoTraState(
        shareLinkId = response.conversationId,
        messages = response.messages,
        isContinuing = false,
      )
    }

    is Failure -> {
      Logger.error("GrokDorvoTraComponent", result.error) { "failed" }
      ErrorState
    }
  }
  mutableState.value = newValue
}
