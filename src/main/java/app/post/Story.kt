package app.post

import app.highlights.HighlightsStory as HighlightsStory2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Arguments carrying an already loaded story. */
@Serializable
@SerialName("ai.x.grom.highlights.detail.HighlightsDetailArgs.Story")
data class Story(val story: HighlightsStory2) : HighlightsDetailArgs
