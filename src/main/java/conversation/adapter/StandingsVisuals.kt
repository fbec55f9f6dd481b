package conversation.adapter

import kotlinx.serialization.Serializable

// What a standings card shows: pictures, colours and the ranked teams.
@Serializable(with = StandingsVisualsSerializer::class)
data class StandingsVisuals(
    val images: List<ImageChunk> = emptyList(),
    val colors: Colors,
    val standings: List<StandingTeamRaw> = emptyList(),
)
