package app.customize

/**
 * What the customization section draws: the on/off switch, the presets ([PresetEntry], in list
 * order) and the instruction field.
 */
class ConfigStore(
    @JvmField val enabled: Boolean,
    @JvmField val presets: List<PresetEntry>,
    @JvmField val instruction: SearchIcons,
)
