/*
 * Models the memories screen as loading, loaded with a list of MemoryItem, or failed, in a sealed
 * serializable hierarchy. The SerialName strings fix each case's type tag.
 */
package grok.memories.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.MemoriesState")
sealed interface MemoriesState {
    companion object {
        /** The loading state, by the name State's default uses. */
        val Loading: MemoriesState get() = grok.memories.ui.Loading
    }
}

@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.MemoriesState.Loading")
data object Loading : MemoriesState

/**
 * An empty list still yields Data, which stays distinct from Loading and Error.
 */
@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.MemoriesState.Data")
data class Data(val memories: List<MemoryItem>) : MemoriesState

@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.MemoriesState.Error")
data object Error : MemoriesState
