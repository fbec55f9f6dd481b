package conversation.adapter

import kotlinx.serialization.Serializable

/**
 * colors and table must be present. A missing images key decodes as an empty list.
 */
@Serializable
data class StatsVisuals(
	val images: List<Image2> = emptyList(),
	val colors: Colors,
	val table: String
)
