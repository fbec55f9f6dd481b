/*
 * Snapshot of the model selector, with the listed rows and the current selection.
 */
package app.grok.models

import values.ModelId

data class ModelSelectorState(
    val freeAccessEnabled: Boolean,
    val shouldDisplayDropDown: Boolean,
    val models: List<ModelItem>,
    val selectedModelName: String?,
    val selectedModelId: ModelId?,
    val selectedModel: GrokModel
) {
    /**
     * Prints the class as GrokModelSelectorState rather than under its own name.
     */
    override fun toString(): String =
        "GrokModelSelectorState(freeAccessEnabled=$freeAccessEnabled, shouldDisplayDropDown=$shouldDisplayDropDown, " +
            "models=$models, selectedModelName=$selectedModelName, selectedModelId=$selectedModelId, " +
            "selectedModel=$selectedModel)"
}
