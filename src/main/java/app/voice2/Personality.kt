package app.voice2

import app.voice.repo.PersonalityId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Voice personality option. The custom `toString` keeps field names stable for diagnostics.
 */
@Serializable
@SerialName("ai.x.grom.voice.GrokVoiceController.Personality")
data class Personality(
    val id: PersonalityId,
    val defaultName: String,
    val selected: Boolean,
    val mature: Boolean,
    val kids: Boolean
) {
    /**
     * The field names are written out literally, so renaming a property does not change this text.
     */
    override fun toString(): String {
        return "Personality(id=$id, defaultName=$defaultName, selected=$selected, mature=$mature, kids=$kids)"
    }
}
