package app.customize

val emptyInputState = InputState("", false)

/**
 * Known ids win over isCustom, so only non-custom presets with other ids become UnknownPreset.
 */
internal fun InternalPreset.mapToIcon(): presetTypeKey {
    return when {
        id == GrokCustomizationPresetId.CONCISE -> ConcisePreset
        id == GrokCustomizationPresetId.FORMAL -> FormalPresetObject
        id == GrokCustomizationPresetId.SOCRATIC -> SocraticPresetObject
        isCustom -> CustomPresetObject
        else -> UnknownPreset(title, description)
    }
}
