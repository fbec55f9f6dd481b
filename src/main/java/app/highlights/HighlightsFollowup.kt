/*
 * Holds a follow-up's id, label and prompt, encoded through a custom serializer.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable(with = HighlightsFollowupSerializer::class)
data class HighlightsFollowup(
    val followupId: String,
    val label: String,
    val prompt: String,
)
