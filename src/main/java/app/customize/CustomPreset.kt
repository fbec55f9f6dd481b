package app.customize

data class CustomPreset(
    val id: GrokCustomizationPresetId,
    val prompt: String,
) : PresetItem {
    /**
     * Prints the tag "Custom" instead of the class name, keeping both fields.
     */
    override fun toString(): String = "Custom(id=$id, prompt=$prompt)"

    /** The id under which the back end stores this prompt. */
    val presetId: GrokCustomizationPresetId get() = id
}
