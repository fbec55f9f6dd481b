/*
 * Serializable search-hit record in which url and title must be non-null strings, while the six
 * other fields accept null.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable
public data class HighlightsWebSearchResult(
    val url: String,
    val title: String,
    val preview: String?,
    val description: String?,
    val siteName: String?,
    val favicon: String?,
    val image: String?,
    val citationId: String?,
)
