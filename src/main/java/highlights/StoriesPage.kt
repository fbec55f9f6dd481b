/*
 * Holds one page of stories and the cursor for requesting the page after it.
 */
package highlights

import kotlinx.collections.immutable.ImmutableList as PostList
import app.highlights.HighlightsStory as HighlightsStory2

data class StoriesPage(
    val stories: PostList<HighlightsStory2>,
    val nextCursor: String?
)
