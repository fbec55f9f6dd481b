package app.models

import kotlinx.serialization.Serializable

/** A media item that rich text shows inline; its [id] keys the inline content (null before upload). */
@Serializable
data class MediaContent(val id: String?)
