/*
 * Serializable customization state that is enabled by default with no preset, where the seen
 * bitmask constructor restores defaults for fields left undecoded; for example, seen = 1 keeps
 * isEnabled but sets selectedPreset to null.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable(with = GrokCustomizationStateSerializer::class)
data class GrokCustomizationState(
    val isEnabled: Boolean = true,
    val selectedPreset: GrokCustomizationPreset? = null,
) {
    /** Used by [GrokCustomizationStateSerializer]: [seen] tells which fields were decoded. */
    constructor(seen: Int, isEnabled: Boolean, selectedPreset: GrokCustomizationPreset?) : this(
        if (seen and 1 != 0) isEnabled else true,
        if (seen and 2 != 0) selectedPreset else null,
    )
}
