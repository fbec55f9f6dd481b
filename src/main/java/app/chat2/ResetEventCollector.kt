/*
 * Suspending callback that sends the owner's overlay component an OpenAgeGatingEvent wrapping a
 * ConversationEventHolder built from null.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope

internal class ResetEventCollector(
    private val owner: DefaultConversationComponent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = owner.getOverlayComponent()
        val event = OpenAgeGatingEvent(ConversationEventHolder(null))
        channel.send(event)
    }
}
