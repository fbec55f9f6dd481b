package model

import kotlinx.serialization.Serializable

/** Id of a voice of the voice mode (the remote config's voice id). */
@JvmInline
@Serializable
value class VoiceId(val value: String)
