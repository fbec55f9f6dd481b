/*
 * Serializable record of one selectable voice, with its ID, display text and selection flag.
 */
package app.voice2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.VoiceId

@Serializable
@SerialName("ai.x.grom.voice.GrokVoiceController.Voice")
data class Voice(
    val id: VoiceId,
    val name: String,
    val description: String,
    val selected: Boolean,
    val disablePersonalities: Boolean
) {
    /**
     * Returns a changed copy and leaves this instance as it was.
     */
    fun withSelected(selected: Boolean): Voice {
        return copy(selected = selected)
    }
}
