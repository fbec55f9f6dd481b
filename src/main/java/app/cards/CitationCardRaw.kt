package app.cards

import kotlinx.serialization.Serializable

/** A citation card as the response's JSON carries it: the cited page's address. */
@Serializable
data class CitationCardRaw(
    val id: String,
    val cardType: String = "citation_card",
    val url: String? = null,
)
