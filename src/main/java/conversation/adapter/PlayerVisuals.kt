/*
 * Serializable visuals for a player, where an absent images key decodes as an empty list.
 */
package conversation.adapter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.conversation.adapter.PlayerVisuals")
data class PlayerVisuals(
    val images: List<PlayerImageRaw> = emptyList(),
    val colors: Colors,
    val player: PlayerInfo,
)
