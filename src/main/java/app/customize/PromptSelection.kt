package app.customize

/**
 * What the customization screen loads in one go: the selected preset id (null when none is
 * stored), the predefined presets and the user's own prompt (null when there is none).
 */
internal data class PromptSelection(
    val selectedId: GrokCustomizationPresetId?,
    val prompts: List<PredefinedPreset>,
    val selectedPrompt: CustomPreset?,
) {
    /** The same fields under the names the screen reads them by. */
    val selectedPresetId: GrokCustomizationPresetId? get() = selectedId
    val predefinedPresets: List<PredefinedPreset> get() = prompts
    val customPreset: CustomPreset? get() = selectedPrompt
}
