/*
 * Schedule card data in which id, cardType, sport and visuals are required; it is encoded through
 * SportsScheduleCardRawSerializer.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable(with = SportsScheduleCardRawSerializer::class)
data class SportsScheduleCardRaw(
    val id: String,
    val cardType: String,
    val variant: String? = null,
    val sport: String,
    val answer: SportsAnswer? = null,
    val visuals: ScheduleVisuals
)
