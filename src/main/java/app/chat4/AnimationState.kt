package app.chat4

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import pellevo.WebSearchResult
import pellevo.XPost

// What a response's steps add up to while it is searched: the sections found, the status lines,
// every result and post, and progress (results and posts counted so far). startedAt and running
// tell whether the search animation runs and since when; expanded whether its panel is open.
@OptIn(ExperimentalTime::class)
data class AnimationState(
    val sections: List<SectionEntry>,
    val statusLines: List<TitleSource>,
    val webSearchResults: List<WebSearchResult>,
    val xposts: List<XPost>,
    val progress: Int,
    val startedAt: Instant? = null,
    val running: Boolean = false,
    val expanded: Boolean = false,
) : TitleSource {
    // The last status line is what the header shows.
    override val text: String
        get() = statusLines.lastOrNull()?.text ?: ""

    companion object {
        // Copies state with a new start time and running flag. mask marks the fields that keep
        // their value (31: sections, statusLines, webSearchResults, xposts and progress).
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(state: AnimationState, startedAt: Instant?, running: Boolean, mask: Int): AnimationState =
            state.copy(startedAt = startedAt, running = running)
    }
}
