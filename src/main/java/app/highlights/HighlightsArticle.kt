package app.highlights

import app.search.component.PostList
import kotlinx.serialization.Serializable

/**
 * content has no default value, while every PostList field defaults to an empty PostList().
 */
@Serializable
data class HighlightsArticle(
    val content: String?,
    val webResults: PostList = PostList(),
    val xPosts: PostList = PostList(),
    val cardAttachments: PostList = PostList(),
    val followUpSuggestions: PostList = PostList(),
)
