package app.chat4

import kotlinx.serialization.Serializable

@Serializable
data class CitationCard(
    val id: CardId,
    val type: String = "citation_card",
    val url: String?,
) : Labeled {
    /**
     * Reading label always throws, so callers must never ask a citation card for it.
     */
    override val label: String
        get() = throw NullPointerException()
}
