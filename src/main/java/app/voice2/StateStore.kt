package app.voice2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import voice.config.HistoryState

/**
 * After the user picked the playback [speed], tells the agent the session's settings again (the
 * config in the state already holds the new speed); nothing is sent while not connected.
 */
class StateStore(
    private val controller: DefaultGrokVoiceController,
    val speed: HistoryState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.startPublishing()
    }
}
