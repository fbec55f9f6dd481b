package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Playback speed of the voice mode's spoken answers; stored by name. */
@Serializable
@SerialName("ai.x.grom.voice.config.VoiceSpeed")
enum class HistoryState(val playbackSpeed: Double) {
    SLOW(0.75),
    DEFAULT(1.0),
    FAST(1.25),
}
