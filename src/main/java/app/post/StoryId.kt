package app.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import login.LoginArgs

/** Arguments naming a story to look up by id within [source]. */
@Serializable
@SerialName("ai.x.grom.highlights.detail.HighlightsDetailArgs.StoryId")
data class StoryId(
    val storyId: String,
    val source: LoginArgs = LoginArgs.HIGHLIGHTS,
) : HighlightsDetailArgs
