/*
 * A serializable record pairing a preset id, its prompt text and its type key under a fixed serial
 * name.
 */
package app.customize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.customize.GrokCustomizationPreset")
data class GrokCustomizationPreset(
    val id: GrokCustomizationPresetId,
    val prompt: String,
    val type: PresetTypeKey,
)
