/*
 * Serializable preset record with an id, title, description, prompt text and custom flag.
 */
package app.customize

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data independent of this class's package or name.
 */
@Serializable
@SerialName("ai.x.grom.history.settings.customize.InternalPreset")
internal data class InternalPreset(
    val id: GrokCustomizationPresetId,
    val title: String,
    val description: String,
    val prompt: String,
    val isCustom: Boolean,
)
