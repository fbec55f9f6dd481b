/*
 * Records a hashtag's text with its start and end offsets.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable
data class HighlightsHashtagEntity(
    val tag: String,
    val start: Int,
    val end: Int,
)
