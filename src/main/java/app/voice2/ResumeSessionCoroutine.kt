/*
 * Saves the chosen personality's id through the token repository, puts the returned config into
 * controller state, then calls startPublishing.
 */
package app.voice2

import app.voice2.Personality as PersonalityOption
import kotlinx.coroutines.flow.update

class ResumeSessionCoroutine(
    private val controller: DefaultGrokVoiceController,
    private val request: PersonalityOption,
) {
    suspend operator fun invoke() {
        val resumed = controller.tokenRepository.setPersonalityId(request.id.value)
        controller.state.update { current -> current.copy(config = resumed) }
        controller.startPublishing()
    }
}
