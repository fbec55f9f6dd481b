package app.voice2

import app.voice.repo.GrokVoiceConfig
import kotlinx.serialization.KSerializer

/** Serializer of the voice configuration held in a voice session's state. */
object ConfigWrapperSerializer : KSerializer<GrokVoiceConfig> by GrokVoiceConfig.serializer()
