package app.util2

import app.customize.ConcisePreset
import app.customize.CustomPreset
import app.customize.CustomPresetObject
import app.customize.FormalPresetObject
import app.customize.GrokCustomizationPreset
import app.customize.GrokCustomizationPresetId
import app.customize.PredefinedPreset
import app.customize.SocraticPresetObject
import app.customize.UnknownPreset

/**
 * A looked-up prompt entry (a [PredefinedPreset] or the user's [CustomPreset]) as the customization
 * state stores it. Known ids give their preset kind; other predefined entries are unknown presets.
 */
fun Any.toStorageModel(): GrokCustomizationPreset = when (this) {
    is CustomPreset -> GrokCustomizationPreset(id, prompt, CustomPresetObject)
    is PredefinedPreset -> GrokCustomizationPreset(
        id,
        prompt,
        when (id) {
            GrokCustomizationPresetId.CONCISE -> ConcisePreset
            GrokCustomizationPresetId.FORMAL -> FormalPresetObject
            GrokCustomizationPresetId.SOCRATIC -> SocraticPresetObject
            else -> UnknownPreset(title, description)
        },
    )
    else -> throw IllegalArgumentException("Not a prompt entry: $this")
}
