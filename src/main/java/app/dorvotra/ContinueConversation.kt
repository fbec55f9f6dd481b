/*
 * Clones the shared conversation on the repository dispatcher. On success it selects the new
 * conversation and refreshes the conversation list. On failure it logs the error and sends Reset.
 * Either way isContinuing is cleared at the end, which lets continueConversation start again.
 */
package app.dorvotra

import app.conversations.ConversationListAction
import app.conversations.ConversationListEvent
import app.logging.Logger
import result.Failure
import result.Success
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun DorvoTraComponent.ContinueConversation() {
  when (val result = withContext(repository.dispatcher) { repository.CloneConversation(args.shareLinkId) }) {
    is Success -> {
      val conversationId = result.value
      Logger.debug("GrokDorvoTraComponent") {
        "Continue conversation: " + conversationId
      }

      val scope = output.continueAction.input
      scope.selectConversation(conversationId, false)
      scope.router.dispatch(ConversationListEvent.Refresh, ConversationListAction(1))
    }

    is Failure -> {
      Logger.error("GrokDorvoTraComponent", result.error) { "failed" }
      // The effect channel is buffered, so this send suspends only when its buffer is full.
      channel.send(Reset)
    }
  }

  mutableState.update { state ->
    if (state !is DorvoTraState) return@update state

    state.copy(isContinuing = false)
  }
}
