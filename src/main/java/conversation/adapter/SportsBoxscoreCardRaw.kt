/*
 * Serializable card record that requires id, cardType, sport and visuals, while variant and answer
 * default to null.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class SportsBoxscoreCardRaw(
    val id: String,
    val cardType: String,
    val variant: String? = null,
    val sport: String,
    val answer: SportsAnswer? = null,
    val visuals: BoxscoreVisuals,
)
