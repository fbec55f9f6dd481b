/*
 * Models the memory edit sheet as either hidden or showing one MemoryItem. The sealed,
 * serializable types use SerialName strings that fix each case's type tag, so renaming those
 * strings changes what stored state decodes to.
 */
package grok.memories.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.EditSheetState")
sealed interface EditSheetState {
    companion object {
        /** The hidden state, by the name State's default uses. */
        val Hidden: EditSheetState get() = grok.memories.ui.Hidden
    }
}

@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.EditSheetState.Hidden")
data object Hidden : EditSheetState

/**
 * Carries the memory being edited, so serializing this state also serializes that MemoryItem.
 */
@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.EditSheetState.Visible")
data class Visible(val memory: MemoryItem) : EditSheetState
