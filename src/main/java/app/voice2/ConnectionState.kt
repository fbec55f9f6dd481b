package app.voice2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Connection of a voice session, as its screen shows it. */
@Serializable
@SerialName("ai.x.grom.voice.GrokVoiceController.Connection")
enum class ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    /** The microphone permission is missing, so no connection is made. */
    MissingPermission,
}
