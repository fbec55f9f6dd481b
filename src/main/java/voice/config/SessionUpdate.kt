/*
 * Carries the optional session settings; every field defaults to null so callers set only what
 * they need.
 */
package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.voice.config.SessionUpdate")
data class SessionUpdate(
    val voice: String? = null,
    val personality: String? = null,
    val turn_detection: TurnDetection? = null,
    val instructions: String? = null,
    val enable_vision: Boolean? = null,
    val playback_speed: Double? = null,
) {
    /**
     * Same as copy(instructions = null); any new field must be added here too or it is dropped.
     */
    fun copyWithoutInstructions() =
        SessionUpdate(
            voice = voice,
            personality = personality,
            turn_detection = turn_detection,
            instructions = null,
            enable_vision = enable_vision,
            playback_speed = playback_speed,
        )
}
