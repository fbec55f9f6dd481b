/*
 * Records a mentioned username with its start and end offsets.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable
data class HighlightsMentionEntity(
    val username: String,
    val start: Int,
    val end: Int,
)
