/*
 * Sends an UPDATE request carrying the active section's prompt text over the repository's
 * connection. With no active section, header or prompt, the payload text is empty rather than
 * null. The cast throws ClassCastException if connection is not a ConnectionImpl.
 */
package app.imagefeed

import app.feed.GeneratedImageSectionHeader
import app.json.JsonRequest
import app.json.PromptPayload
import app.json.RequestType
import app.flow.HostImpl as ConnectionImpl
import kotlinx.coroutines.CoroutineScope
import messaging.encodeRequest

class ImageFeedUpdateLambda(
    private val viewModel: FeedRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(input: CoroutineScope) {
        val active = this.viewModel.activeSection()
        val headerContent = active?.content
        val promptText = headerContent?.prompt?.text.orEmpty()
        val host = this.viewModel.connection
        val event = encodeRequest(
            JsonRequest(
                type = RequestType.UPDATE,
                payload = PromptPayload(promptText)
            )
        )
        (host as ConnectionImpl).send(event)
    }
}
