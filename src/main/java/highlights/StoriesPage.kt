package highlights

import lists.PostList
import app.highlights.HighlightsStory2

/**
 * As built by loadStories, nextCursor is null, never empty, when no page follows.
 */
data class StoriesPage(
    val stories: PostList<HighlightsStory2>,
    val nextCursor: String?
)
