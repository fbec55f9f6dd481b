/*
 * A serializable sports team card that combines team branding, the answer text, standings and
 * schedule markdown, box scores, team stats and upcoming games.
 */
package app.chat4

import kotlinx.serialization.Serializable

/**
 * Decoding needs id, sport, teamName, standingsMarkdown and scheduleMarkdown, because these fields
 * have no defaults.
 */
@Serializable
data class SportsTeamCard(
    override val id: CardId,
    override val type: String = "sports_card",
    val sport: String,
    val teamName: String,
    val teamAbbreviation: String? = null,
    val teamLogoUrl: String? = null,
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val answerText: String? = null,
    val answerMarkdown: String? = null,
    val standingsMarkdown: String,
    val standingsScope: String? = null,
    val scores: List<SportsBoxscoreCard> = emptyList(),
    val scheduleMarkdown: String,
    val teams: List<SportsTeamStat> = emptyList(),
    val overview: SportsBoxscoreCard? = null,
    val upcoming: List<SportsScheduleCard.Item> = emptyList(),
) : CardAttachment.LabeledEntry
