package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// One game: its date, its status, both teams and a short summary.
@Serializable(with = BoxscoreItemSerializer::class)
data class BoxscoreItem(
    val date: String,
    val status: String? = null,
    val homeTeam: Team,
    val awayTeam: Team,
    val summary: String? = null,
)

// A team as a game shows it (name, logo, score): the card's TeamInfo.
typealias Team = TeamInfo

internal val TeamSerializer: KSerializer<TeamInfo> = TeamInfo.serializer()

// The boxscore that a boxscore card's visuals carry is one game.
typealias InjuryRawState = BoxscoreItem
