package grok.memories.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * updatedAt is nullable and kept as a raw, unparsed string.
 */
@Serializable
@SerialName("ai.x.grom.history.settings.memories.GrokMemoriesSettingsComponent.MemoryItem")
data class MemoryItem(
    val id: Long,
    val content: String,
    val updatedAt: String?,
) {
    /** The line under the content: when the memory was last updated, as the back end gave it. */
    val subtitle: String? get() = updatedAt
}
