package app.customize

/** One row of the preset list: its id, its kind (for the icon and label) and whether it is selected. */
data class PresetEntry(
    val id: GrokCustomizationPresetId,
    val icon: PresetTypeKey,
    val isSelected: Boolean,
)

/** The prompt shown in the instruction field, and whether it is the user's own (editable). */
data class CustomPrompt(
    val text: String,
    val isCustom: Boolean,
)

/**
 * What the customization screen draws: the presets in list order and the selected one's prompt;
 * [hasLoadedPresets] is false while the selected id matches no preset.
 */
data class PresetListState(
    val hasLoadedPresets: Boolean,
    val presets: List<PresetEntry>,
    val activePrompt: CustomPrompt,
)
