/*
 * Serializable sports stats card with required sport and visuals, and an optional variant and
 * answer.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class SportsStatsCardRaw(
    val id: String,
    val cardType: String,
    val variant: String? = null,
    val sport: String,
    val answer: SportsAnswer? = null,
    val visuals: StatsVisuals,
)
