/*
 * Holds stored voice settings in serializable form. Every field has a default, so fields missing
 * from the data decode to those defaults.
 */
package app.voice.repo

import app.voice2.Personality
import app.voice2.Voice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import voice.config.GrokVoiceRemoteConfig
import voice.config.HistoryState

/**
 * The fixed serial name identifies this type in encoded data, independent of the class name.
 */
@Serializable
@SerialName("ai.x.grom.voice.repo.GrokVoiceConfig")
data class GrokVoiceConfig(
    val remoteConfig: GrokVoiceRemoteConfig = GrokVoiceRemoteConfig(),
    val personalities: List<Personality> = emptyList(),
    val voices: List<Voice> = emptyList(),
    val voiceSpeed: HistoryState = HistoryState.DEFAULT
)
