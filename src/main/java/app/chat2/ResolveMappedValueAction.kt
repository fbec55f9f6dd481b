/*
 * Turns a short key into a model name through the owner's short-id map, then selects that model on
 * the model selector controller.
 */
package app.chat2

import app.grok.models.OnModelClicked

class ResolveMappedValueAction(
    private val owner: DefaultConversationComponent,
    private val key: String
) {
    suspend operator fun invoke() {
        val map = owner.loadShortIdMap()
        // A key missing from the map is used unchanged as the model name.
        val resolvedModelName = map[key] ?: key

        val modelSelectorController = owner.modelSelectorController.get()
        modelSelectorController.select(OnModelClicked(resolvedModelName))
    }
}
