/*
 * Serializable sports team card with a fixed serial name, with required sport and visuals and an
 * optional variant and answer.
 */
package conversation.adapter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.conversation.adapter.SportsTeamCardRaw")
data class SportsTeamCardRaw(
    val id: String,
    val cardType: String,
    val variant: String? = null,
    val sport: String,

    val answer: SportsAnswer? = null,

    val visuals: CardVisuals,
)
