/*
 * Runs sync on the repository's own dispatcher and turns the reply into one event.
 */
package app.ui.screen

import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SyncStatusCoroutine(private val receiver: DataControlsComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val syncReply = withContext(receiver.repository.dispatcher) {
            receiver.repository.sync()
        }

        // Any non-Success reply sends SuggestionMapper; on Success the credential is set to null
        // before ConversationComponent is sent.
        if (syncReply !is Success<*>) {
            receiver.events.send(SuggestionMapper)
        } else {
            receiver.credentialStore.storeCredential(null)
            receiver.events.send(ConversationComponent)
        }
    }
}
