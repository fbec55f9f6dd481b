package model

import kotlinx.serialization.Serializable

/** Id of a voice of the voice mode (the remote config's voice id). */
@JvmInline
@Serializable
value class VoiceId(val value: String) {
    companion object {
        /** The voices this app knows (each has its own localized description). */
        val validIds: Set<String> = setOf("Ara", "Grok", "leo", "eve", "xai_sal")
    }
}
