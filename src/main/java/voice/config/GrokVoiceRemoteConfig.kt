package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Remote configuration of the voice feature. Every field has a default that is used
 * when the field is missing from the serialized form.
 */
@Serializable
@SerialName("ai.x.grom.voice.config.GrokVoiceRemoteConfig")
data class GrokVoiceRemoteConfig(
  val enabled: Boolean = false,
  val latencyUIEnabled: Boolean = false,
  val tokenPreFetchEnabled: Boolean = false,
  val cameraEnabled: Boolean = false,
  val v2UiEnabled: Boolean = false,
  val livekitTokenApiUrl: String = "https://assistant.example/rest/livekit/tokens",
  val livekitServerUrl: String = "wss://livekit.assistant.example",
  val defaultModelConfig: String = """{
        "voice": "Ara",
        "enable_search": true,
        "turn_detection": { "type": "server_vad" },
        "instructions": "Reminder: You do not need to introduce yourself unless the user asks for your name. You are Grok, a smart and helpful AI assistant created by Example Labs. You have a PLEASANT female voice. You're a helpful AI assistant that helps get things done. Never use commands and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud, so keep your responses brief."
    }""",
  val isConnectionChimeEnabled: Boolean = false,
  val isHighlightEnabled: Boolean = false,
  val personalities: List<PersonalityConfig> = listOf(),
  val voices: List<VoiceConfig> = listOf(),
  val pingLoggingTimeoutMs: Int = 20_000,
  val disconnectLoggingTimeoutMs: Int = 3_000,
)
