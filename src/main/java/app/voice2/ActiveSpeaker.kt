package app.voice2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who is speaking in a voice session: the user or the agent. */
@Serializable
@SerialName("ai.x.grom.voice.GrokVoiceController.Speaker")
enum class ActiveSpeaker {
    User,
    Agent,
}
