package grok.memories.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The sheet that shows one memory, with its edit and delete actions. */
@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.DetailSheetState")
sealed interface DetailSheetState {
    @Serializable
    @SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.DetailSheetState.Hidden")
    data object Hidden : DetailSheetState

    @Serializable
    @SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.DetailSheetState.Visible")
    data class Visible(val memory: MemoryItem) : DetailSheetState
}

/** The dialog that asks before deleting: one memory ([Visible.memoryId]) or, when null, all of them. */
@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.DeleteConfirmationState")
sealed interface DeleteConfirmationState {
    @Serializable
    @SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.DeleteConfirmationState.Hidden")
    data object Hidden : DeleteConfirmationState

    @Serializable
    @SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.DeleteConfirmationState.Visible")
    data class Visible(val memoryId: Long?) : DeleteConfirmationState
}
