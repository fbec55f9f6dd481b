package app.voice2

import kotlinx.serialization.KSerializer

/** Serializer of [Voice], as the voice config's lists name it. */
object VoiceSerializer : KSerializer<Voice> by Voice.serializer()
