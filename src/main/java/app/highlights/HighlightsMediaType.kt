package app.highlights

import kotlinx.serialization.Serializable

/** Kind of a post's media item; any other or missing type is UNKNOWN. */
@Serializable
enum class HighlightsMediaType {
    PHOTO,
    VIDEO,
    ANIMATED_GIF,
    UNKNOWN,
}
