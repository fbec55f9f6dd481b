package grok.memories.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of the memories settings screen: the memories list plus the detail sheet,
 * edit sheet and delete confirmation shown over it.
 */
@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.State")
data class State(
    val memoriesState: MemoriesState = MemoriesState.Loading,
    val detailSheetState: DetailSheetState = DetailSheetState.Hidden,
    val editSheetState: EditSheetState = EditSheetState.Hidden,
    val deleteConfirmationState: DeleteConfirmationState = DeleteConfirmationState.Hidden,
)
