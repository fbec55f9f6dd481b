package app.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Arguments the highlights detail screen is opened with. */
@Serializable
@SerialName("ai.x.grom.highlights.detail.HighlightsDetailArgs")
sealed interface HighlightsDetailArgs
