package app.customize

import kotlinx.serialization.Serializable

/**
 * selectedPresetId is null when no preset is chosen; presets keep list order.
 */
@Serializable
internal data class InternalState(
    val selectedPresetId: GrokCustomizationPresetId?,
    val presets: List<InternalPreset>,
    /** The screen's on/off switch; on until it is turned off. */
    val isEnabled: Boolean = true,
)
