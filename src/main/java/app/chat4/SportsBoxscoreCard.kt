/*
 * Serializable sports boxscore attachment with home and away teams, a date, and an optional
 * status, colors and markdown summary.
 */
package app.chat4

import kotlinx.serialization.Serializable

@Serializable
data class SportsBoxscoreCard(
    override val id: CardId,
    override val type: String = "sports_card",
    val sport: String,
    val date: String,
    val status: String? = null,
    val home: Team,
    val away: Team,
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val summaryMarkdown: String? = null,
) : CardAttachment.LabeledEntry {
    /**
     * The entry id is the card's own id.
     */
    fun entryId(): CardId = id
}
