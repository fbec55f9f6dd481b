/*
 * Serializable card record: id, cardType, sport and visuals are required, while variant and answer
 * default to null.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
internal data class SportsPlayerCardRaw(
    val id: String,
    val cardType: String,
    val variant: String? = null,
    val sport: String,
    val answer: SportsAnswer? = null,
    val visuals: PlayerVisuals,
)
