/*
 * Holds one follow-up suggestion label, read and written by
 * HighlightsFollowUpSuggestionSerializer.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable(with = HighlightsFollowUpSuggestionSerializer::class)
data class HighlightsFollowUpSuggestion(
    val label: String,
)
