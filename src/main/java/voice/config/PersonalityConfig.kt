package voice.config

import app.voice.repo.PersonalityId
import kotlinx.serialization.Serializable

/** A voice personality of the remote config: a preset, or one the user defined. */
@Serializable
sealed interface PersonalityConfig {
    val id: PersonalityId
    val prompt: String

    companion object {
        /** Prompt that a user-defined personality's style instruction is appended to. */
        const val DEFAULT_VOICE_PROMPT: String =
            "You are Grok, a helpful AI assistant. You are using your voice to speak aloud, so write your answer as a transcript of a spoken conversation and keep your responses brief. "
    }
}
