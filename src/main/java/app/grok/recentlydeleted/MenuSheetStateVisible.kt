/*
 * Serializable MenuSheetState case holding one ConversationId, encoded through IdSerializer under
 * a fixed serial name.
 */
package app.grok.recentlydeleted

import conversation.ConversationId
import conversation.IdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Visible")
public data class MenuSheetVisible(
    @Serializable(with = IdSerializer::class)
    public val id: ConversationId,
) : MenuSheetState {
    /**
     * Overrides the data class default, so the text reads Visible(id=…) rather than
     * MenuSheetVisible(id=…).
     */
    override fun toString(): String =
        "Visible(id=$id)"
}
