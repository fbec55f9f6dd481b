package app.grok.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import modes.ModelMode
import values.ModelId

/**
 * The user's model choice: the models that the model access ([configManager]: the remote config's
 * lists) offers, as the selector's [state], and the one chosen by [select] (the list's default
 * until then), whose identifier a new conversation is asked with ([selectedModelName]).
 */
class ModelRepository(private val configManager: GrokConfigManager) {
    private var models: List<TransientGrokModel> = emptyList()
    private val _state = MutableStateFlow<ModelSelectorState?>(null)

    /** The selector's state; null while no model is offered. */
    val state: StateFlow<ModelSelectorState?> = _state.asStateFlow()

    /** Reads the offered models again; the chosen one stays chosen while it is offered. */
    suspend fun loadModels() {
        models = configManager.getAvailableModels()
        _state.value = stateOf(_state.value?.selectedModelId)
    }

    /**
     * Reads the offered models again and gives each one's id (its short id) under its back-end name
     * ([TransientGrokModel.normalModelIdentifier]), the other name a link may give a model by.
     */
    suspend fun loadShortIdMap(): Map<String, String> {
        loadModels()
        return models.filter { it.normalModelIdentifier.isNotBlank() }.associate { it.normalModelIdentifier to it.id }
    }

    fun select(event: OnModelClicked) {
        _state.value = stateOf(event.id)
    }

    /** The identifier the back end knows the chosen model by; null while no model is offered. */
    fun selectedModelName(): String? = _state.value?.selectedModel?.normalModelIdentifier

    private fun stateOf(chosenId: ModelId?): ModelSelectorState? {
        val chosen = models.firstOrNull { it.id == chosenId } ?: models.firstOrNull { it.isDefault } ?: models.firstOrNull() ?: return null
        return ModelSelectorState(
            freeAccessEnabled = false,
            shouldDisplayDropDown = models.size > 1,
            models = models.map { ModelItem(it.id, "", it.displayName, ModelMode.MODEL_MODE_UNKNOWN, it.description, it.id == chosen.id, true) },
            selectedModelName = chosen.displayName,
            selectedModelId = chosen.id,
            selectedModel = GrokModel(chosen.id, chosen.displayName, chosen.description, chosen.normalModelIdentifier, true),
        )
    }
}
