/*
 * Serializable sports card attachment with required sport and tableMarkdown, optional colours and
 * answer text, type defaulting to sports_card; its label is the CardId itself.
 */
package app.chat4

import kotlinx.serialization.Serializable

@Serializable
data class SportsStatsCard(
    override val id: CardId,
    override val type: String = "sports_card",
    val sport: String,
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val answerText: String? = null,
    val tableMarkdown: String
) : CardAttachment.LabeledEntry {
    fun getLabel() = id
}
