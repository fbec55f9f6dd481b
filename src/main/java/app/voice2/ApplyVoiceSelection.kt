package app.voice2

import kotlinx.coroutines.flow.update

/**
 * Applies a new voice selection and starts publishing with the new voice.
 * Sets voice ID in the token repository and triggers publishing to apply the change.
 */
internal class ApplyVoiceSelection(
    private val controller: DefaultGrokVoiceController,
    private val voice: Voice
) {
    suspend fun run() {
        // The config returned for the new voice is put in state before startPublishing runs.
        val config = controller.tokenRepository.setVoiceId(voice.id.value)
        controller.state.update { it.copy(config = config) }
        controller.startPublishing()
    }
}
