/*
 * Builds a share-link request from one id, runs it on a new GetShareLink call and returns the raw
 * response.
 */
package app.dorvotra

import pellevo.ChatClient
import pellevo.GetShareLinkRequest
import pellevo.GetShareLinkResponse

internal suspend fun ChatClient.GetShareLinkCall(
  shareLinkId: String,
): GetShareLinkResponse {
  val call = this.GetShareLink()
  val request = GetShareLinkRequest(shareLinkId)
  return call.execute(request)
}
