/*
 * Writes the deep-link uri into the component's query, then dispatches a send tagged with the
 * DEEPLINK source.
 */
package app.chat2

import kotlinx.coroutines.flow.update

class DeepLinkAction(val owner: DefaultConversationComponent, private val uri: String) {
    suspend operator fun invoke() {
        // The query is updated before the dispatch so that the uri is already in state when the
        // send reads its text.
        owner._componentState.update { it.copy(query = uri) }
        owner.dispatch(
            OnSendMessage(
                ConversationSource.DEEPLINK
            )
        )
    }
}
