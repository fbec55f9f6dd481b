package app.customize

/**
 * Combines the predefined presets and the custom preset with the current selection.
 * 
 * @property selectedPresetId The selected preset's ID, or null when none is selected
 * @property predefinedPresets List of predefined presets
 * @property customPreset Optional custom preset
 */
internal data class Settings(
    val selectedPresetId: GrokCustomizationPresetId?,
    val predefinedPresets: List<PredefinedPreset>,
    val customPreset: CustomPreset?,
)
