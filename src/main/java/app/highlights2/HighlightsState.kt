package app.highlights2

// State of the highlights list; printed under the name State.
data class HighlightsState(
    val stories: kotlinx.collections.immutable.ImmutableList<app.highlights.HighlightsStory>, val hasMore: Boolean,
    val isLoadingMore: Boolean,
) {
    /**
     * Printed as State(stories=..., hasMore=..., isLoadingMore=...).
     */
    override fun toString(): String =
        "State(stories=$stories, hasMore=$hasMore, isLoadingMore=$isLoadingMore)"
}
