/*
 * Holds a serializable username mention with its start and end positions.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable
data class HighlightsMentionEntity(
    val username: String,
    val start: Int,
    val end: Int,
)
