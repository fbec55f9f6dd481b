package app.highlights

import app.data.result.PersistentListSerializer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

/**
 * An X post shown with a highlights story. Parent and quote are posts of the same shape, so
 * nesting follows the source.
 */
@Serializable
data class HighlightsPost(
    val postId: String,
    val username: String,
    val name: String,
    val text: String,
    val createTimeMs: Long?,
    val profileImageUrl: String?,
    val verifiedType: String?,
    val viewCount: Long?,
    val likeCount: Long?,
    val replyCount: Long?,
    val retweetCount: Long?,
    val media: @Serializable(with = PersistentListSerializer::class) ImmutableList<HighlightsMedia> = persistentListOf(),
    val urls: @Serializable(with = PersistentListSerializer::class) ImmutableList<HighlightsUrlEntity> = persistentListOf(),
    val mentions: @Serializable(with = PersistentListSerializer::class) ImmutableList<HighlightsMentionEntity> = persistentListOf(),
    val hashtags: @Serializable(with = PersistentListSerializer::class) ImmutableList<HighlightsHashtagEntity> = persistentListOf(),
    val parent: HighlightsPost? = null,
    val quote: HighlightsPost? = null,
)
