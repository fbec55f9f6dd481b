package voice.config

import kotlinx.serialization.KSerializer

/** Serializer of [VoiceConfig], as the remote config's lists name it. */
object VoiceConfigSerializer : KSerializer<VoiceConfig> by VoiceConfig.serializer()
