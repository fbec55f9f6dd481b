package app.voice2

import kotlinx.coroutines.flow.update

class ResumeSessionCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val request: PersonalityOption,
) {
    suspend operator fun invoke() {
        val resumed = controller.tokenRepository.getPersonalityId(request.id)
        controller.state.update { current -> current.copy(config = resumed) }
        // Runs only after the config for request.id is stored in state.
        controller.withToken()
    }
}
