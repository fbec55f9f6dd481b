package conversation.adapter

import kotlinx.serialization.Serializable

// What a team card shows: pictures, colours and the team.
@Serializable
data class CardVisuals(
    val images: List<ChartImage> = emptyList(),
    val colors: Colors,
    val team: TeamBio,
)
