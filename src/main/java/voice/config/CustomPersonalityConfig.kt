/*
 * Builds a user-defined personality whose id and prompt are derived lazily from its three text
 * fields; the prompt is the shared default voice prompt followed by a text-to-speech instruction.
 */
package voice.config

import app.voice.repo.PersonalityId
import kotlinx.serialization.Serializable

/**
 * Config for a personality defined by the user through its name, voice style and
 * additional instructions.
 */
@Serializable
public data class CustomPersonalityConfig(
  val name: String,
  val voiceStyle: String,
  val additionalInstructions: String,
) : PersonalityConfig {
  /**
   * The id joins the fields with hyphens, so name "Max", style "Calm" and instructions "brief"
   * give "Max-Calm-brief".
   */
  private val personalityId: PersonalityId by lazy {
    PersonalityId("$name-$voiceStyle-$additionalInstructions")
  }
  override val id: PersonalityId get() = personalityId

  override val prompt: String by lazy {
    PersonalityConfig.DEFAULT_VOICE_PROMPT +
      buildString {
        append("Text-to-Speech Instruction: ")
        append("Speak in a ")
        // The style is lowercased only here, so the id keeps its original case.
        append(voiceStyle.lowercase())
        append(", ")
        append(additionalInstructions)
        append(" style without any intro, acknowledgment of limits or outro besides the direct answer to the user instruction.")
      }
  }
}
