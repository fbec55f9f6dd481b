package app.customize

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as enabled with no preset selected.
 */
@Serializable
data class GrokCustomizationState(
    val isEnabled: Boolean = true,
    val selectedPreset: GrokCustomizationPreset? = null,
)
