/*
 * Serializable ActionContext holding one ConversationId, encoded through IdSerializer; its serial
 * name defaults to the qualified class name.
 */
package app.grok.recentlydeleted

import conversation.ConversationId
import conversation.IdSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class Visible(
    @Serializable(with = IdSerializer::class)
    public val id: ConversationId,
) : ActionContext {
    override fun toString(): String =
        "Visible(id=$id)"
}
