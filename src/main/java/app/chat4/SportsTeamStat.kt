package app.chat4

import kotlinx.serialization.Serializable

/** One team's row of a standings table; only the name is required. */
@Serializable
data class SportsTeamStat(
    val name: String,
    val abbreviation: String? = null,
    val logoUrl: String? = null,
)
