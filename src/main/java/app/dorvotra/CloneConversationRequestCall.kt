/*
 * Builds a clone request for one conversation id, runs it on a new CloneConversation call and
 * returns the raw response.
 */
package app.dorvotra

import pellevo.ChatClient
import pellevo.CloneConversationRequest
import pellevo.CloneConversationResponse

internal suspend fun ChatClient.CloneConversationRequestCall(
  conversationId: String,
): CloneConversationResponse {
  val call = this.CloneConversation()
  val request = CloneConversationRequest(conversationId)
  return call.execute(request)
}
