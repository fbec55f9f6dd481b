package app.highlights2

import app.highlights.HighlightsStory
import kotlinx.coroutines.flow.StateFlow

/** The highlights list as its screen sees it: the load state, a story tap and the next page. */
interface HighlightsList {
    /** UiLoading, then UiSuccess of [HighlightsState] or MessageFailure. */
    val state: StateFlow<Any?>

    fun onStoryTapped(story: HighlightsStory)

    fun loadMore()
}
