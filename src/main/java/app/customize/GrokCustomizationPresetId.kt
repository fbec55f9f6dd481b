/*
 * Wraps a preset id string in a serializable value type, with shared constants for the predefined
 * presets and the custom draft.
 */
package app.customize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.customize.GrokCustomizationPresetId")
data class GrokCustomizationPresetId(val value: String) {
    /**
     * As a data class, any id built from the same string equals these constants, for example
     * GrokCustomizationPresetId("formal") == FORMAL.
     */
    companion object {
        // Predefined preset IDs
        val CONCISE = GrokCustomizationPresetId("concise")
        val FORMAL = GrokCustomizationPresetId("formal")
        val SOCRATIC = GrokCustomizationPresetId("socratic")

        // Special ID for the custom preset draft
        val CUSTOM_DRAFT = GrokCustomizationPresetId("custom_draft")
    }
}
