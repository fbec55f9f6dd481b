package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One voice of the remote config: its id, labels, prompt and age rating. */
@Serializable
@SerialName("ai.x.grom.voice.config.VoiceConfig")
data class VoiceConfig(
    val id: String,
    val name: String,
    val description: String = "",
    val prompt: String = "",
    val mature: Boolean = false,
)
