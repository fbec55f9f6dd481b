/*
 * Pairs a loaded story with its source posts, which stay empty until fetched.
 */
package app.post

import app.highlights.HighlightsStory as HighlightsStory2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class State(
    val story: HighlightsStory2,
    val sourcePosts: ImmutableList<*> = persistentListOf<Any>(),
)
