package app.chat4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A league table: the ranked teams, best first, with the card's colours and answer. */
@Serializable
@SerialName("ai.x.grom.chat.GrokChatComponent.CardAttachment.SportsStandingsCard")
data class SportsStandingsCard(
    override val id: CardId,
    override val type: String = "sports_card",
    val sport: String,
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val answerText: String? = null,
    val teams: List<SportsTeamStat> = emptyList(),
) : CardAttachment.LabeledEntry

/** The serializer of [SportsStandingsCard], under the name the card lists use. */
object SportsStandingsCardSerializer : KSerializer<SportsStandingsCard> by SportsStandingsCard.serializer()
