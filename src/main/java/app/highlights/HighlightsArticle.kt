package app.highlights

import app.data.result.PersistentListSerializer
import kotlinx.collections.immutable.ImmutableList as PostList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import pellevo.CardAttachment

/**
 * content has no default value, while every list field defaults to an empty list.
 */
@Serializable
data class HighlightsArticle(
    val content: String?,
    val webResults: @Serializable(with = PersistentListSerializer::class) PostList<HighlightsWebSearchResult> = persistentListOf(),
    val xPosts: @Serializable(with = PersistentListSerializer::class) PostList<HighlightsPost> = persistentListOf(),
    val cardAttachments: @Serializable(with = PersistentListSerializer::class) PostList<@Serializable(with = CardAttachmentJsonSerializer::class) CardAttachment> = persistentListOf(),
    val followUpSuggestions: @Serializable(with = PersistentListSerializer::class) PostList<HighlightsFollowUpSuggestion> = persistentListOf(),
)
