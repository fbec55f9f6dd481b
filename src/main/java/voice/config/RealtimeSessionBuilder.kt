/*
 * Turns a stored voice configuration and an optional user name into a SessionUpdate, or null when
 * the remote configuration lacks a voice or a personality. Local selections choose remote entries
 * by id, falling back to first entries, and the remote prompts form the instructions. All updates
 * share one TurnDetection instance.
 */
package voice.config

import app.voice.repo.GrokVoiceConfig
import re.LogLevel
import re.Loggers

object RealtimeSessionBuilder {

    private val defaultTurnDetection = TurnDetection()

    fun buildSessionUpdate(
        grokVoiceConfig: GrokVoiceConfig,
        userName: String?,
    ): SessionUpdate? {
        // Logs the full config and user name only when forLevel returns debug loggers.
        Loggers.forLevel(LogLevel.Debug)?.let { loggers ->
            val message = "GrokVoice - getSessionConfiguration grokVoiceConfig: $grokVoiceConfig;\n userName: $userName;\n"
            for (logger in loggers) {
                logger.log(null, message, null)
            }
        }
        // A selected entry wins, else the first; an empty list yields null.
        val selectedPersonality = grokVoiceConfig.personalities.find { it.selected } ?: grokVoiceConfig.personalities.firstOrNull()
        val selectedVoice = grokVoiceConfig.voices.find { it.selected } ?: grokVoiceConfig.voices.firstOrNull()

        // Remote entries match the local choice by id, falling back to the first remote entry.
        val remoteVoice = grokVoiceConfig.remoteConfig.voices.find { it.id == selectedVoice?.id?.value } ?: grokVoiceConfig.remoteConfig.voices.firstOrNull()
        val remotePersonality = grokVoiceConfig.remoteConfig.personalities.find { it.id == selectedPersonality?.id } ?: grokVoiceConfig.remoteConfig.personalities.firstOrNull()

        if (remoteVoice != null && remotePersonality != null) {
            val userNameInstructions = userName?.let { "You are speaking with $it. Do not repeat the name unless necessary." } ?: ""

            // The result is the voice prompt, the name sentence, then the personality prompt, with
            // no separators; a null user name adds nothing.
            val instructions = buildString {
                append(remoteVoice.prompt)
                append(userNameInstructions)
                append(remotePersonality.prompt)
            }

            val voiceSpeed = grokVoiceConfig.voiceSpeed.playbackSpeed
            val sessionUpdate = SessionUpdate(
                voice = remoteVoice.id,
                personality = selectedPersonality?.id?.value,
                turn_detection = defaultTurnDetection,
                instructions = instructions,
                playback_speed = voiceSpeed,
            )
            // With both voice and personality set, the instructions are left out.
            return if (sessionUpdate.personality != null && sessionUpdate.voice != null) {
                sessionUpdate.copyWithoutInstructions()
            } else {
                sessionUpdate
            }
        }
        return null
    }
}
