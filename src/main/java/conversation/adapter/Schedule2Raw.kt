package conversation.adapter

import kotlinx.serialization.Serializable

// A season's table of teams.
@Serializable(with = Schedule2RawSerializer::class)
data class Schedule2Raw(
    val seasonYearDisplay: String? = null,
    val teams: List<StandingTeamRaw> = emptyList(),
)
