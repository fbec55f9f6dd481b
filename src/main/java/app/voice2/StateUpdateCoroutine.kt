/*
 * Saves the voice speed settings through the token repository, copies the returned config into
 * controller state, then launches a StateStore job on the controller's own scope.
 */
package app.voice2

import concurrent.Coroutines
import voice.config.HistoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateUpdateCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val settings: HistoryState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val updated = controller.tokenRepository.setVoiceSpeed(settings)
        controller.state.update { current -> current.copy(config = updated) }
        Coroutines.launch(controller.scope, null, StateStore(controller, settings, null), 3)
    }
}
