/*
 * Clones a conversation through the chat client and returns its reference. A failed call passes
 * through unchanged.
 */
package app.dorvotra

import app.errors.createErrorResult
import app.model.ConversationRef
import result.ApiResult
import result.Failure
import result.Success
import com.google.android.gms.internal.measurement.A0

internal suspend fun ConversationRepository.CloneConversation(
  conversationId: String,
): ApiResult<ConversationRef> {
  val maybeResult = clientFactory.client().A0(
    authInit,
    analytics,
    "clone_conversation",
  ) {
    CloneConversationRequestCall(
      conversationId = conversationId,
    )
  }

  when (maybeResult) {
    is Failure -> {
      return maybeResult
    }

    is Success -> {
      // Both the conversation and its id may be absent. Either case leads to the error result
      // below instead of Success.
      val conversationId = maybeResult.value.conversation?.conversation_id
      return if (conversationId == null) {
        createErrorResult("Missing conversationId")
      } else {
        Success(ConversationRef(conversationId))
      }
    }
  }
}
