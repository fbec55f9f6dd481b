/*
 * Holds a predefined preset's id, title, description and prompt as a list item, with a labelled
 * string form.
 */
package app.customize

data class PredefinedPreset(
    val id: GrokCustomizationPresetId,
    val title: String,
    val description: String,
    val prompt: String,
) : PresetItem {
    override fun toString(): String =
        "Predefined(id=$id, title=$title, description=$description, prompt=$prompt)"
}
