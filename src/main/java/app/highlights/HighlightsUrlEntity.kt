/*
 * Carries a URL in three string forms plus start and end integers; its wire format comes from
 * HighlightsUrlEntitySerializer, not generated code.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable(with = HighlightsUrlEntitySerializer::class)
data class HighlightsUrlEntity(
    val url: String,
    val expandedUrl: String,
    val displayUrl: String,
    val start: Int,
    val end: Int,
)
