package customization

import app.customize.GrokCustomizationPreset

/** What the customization screen asks of its host: leave, and report the preset that was applied. */
interface GrokCustomizationDeps {
    fun onBack()

    /** [preset] is null when no preset is selected after saving. */
    fun onPresetApplied(preset: GrokCustomizationPreset?)
}
