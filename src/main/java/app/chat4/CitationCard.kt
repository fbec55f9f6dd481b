/*
 * Serializable citation attachment holding a card id, an optional url, and a type defaulting to
 * "citation_card".
 */
package app.chat4

import kotlinx.serialization.Serializable

@Serializable
data class CitationCard(
    override val id: CardId,
    override val type: String = "citation_card",
    val url: String?,
) : CardAttachment {
    val label: String
        get() = throw NullPointerException()
}
