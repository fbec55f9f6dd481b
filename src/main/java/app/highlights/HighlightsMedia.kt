package app.highlights

import kotlinx.serialization.Serializable

/**
 * The type field compiles only because HighlightsMediaType is serializable too.
 */
@Serializable
data class HighlightsMedia(
    val mediaKey: String?,
    val type: HighlightsMediaType,
    val url: String?,
    val previewImageUrl: String?,
    val width: Int?,
    val height: Int?,
)
