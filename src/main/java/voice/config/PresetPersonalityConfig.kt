package voice.config

import app.voice.repo.PersonalityId
import app.voice.repo.PersonalityIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Config for a single preset personality.
 *
 * - id: the key that identifies the personality.
 * - prompt: the instructions for the personality.
 * - title: label of the personality.
 * - mature/kids: age rating of the personality.
 */
@Serializable
@SerialName("ai.x.grom.voice.config.GrokVoicePersonalityConfig.PresetPersonalityConfig")
public data class PresetPersonalityConfig(
  @Serializable(PersonalityIdSerializer::class)
  override val id: PersonalityId,
  override val prompt: String,
  val title: String,
  val mature: Boolean,
  val kids: Boolean,
) : PersonalityConfig
