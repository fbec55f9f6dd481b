package app.voice2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the voice mode page comes back ([VoiceServiceCallbacks]): reads the voice config
 * again into the session's state, so what changed while the page was away (the user's voice
 * choices, the remote config) shows. [completion] is the launch's, unused here.
 */
class ConfigStore(private val owner: SyncController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.controller.fetchTokenWithTimeout()
    }
}
