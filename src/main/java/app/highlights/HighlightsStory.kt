/*
 * Models a serializable story: title, optional summary and timestamps, followups, analysis text,
 * source, image URLs and article. The followups use a custom persistent-list serializer and
 * default to an empty list when absent.
 */
package app.highlights

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.result.PersistentListSerializer
import kotlinx.collections.immutable.ImmutableList as PostList
import login.LoginArgs
import kotlinx.collections.immutable.persistentListOf

/**
 * The serial name is fixed explicitly, so renaming or moving the class does not change the name
 * written into serialized data.
 */
@Serializable
@SerialName("ai.x.grom.highlights.HighlightsStory")
data class HighlightsStory(
    val storyId: String,
    val title: String,
    val summary: String?,
    val createTimeMs: Long?,
    val updateTimeMs: Long?,
    val followups: @Serializable(with = PersistentListSerializer::class) PostList<HighlightsFollowup> = persistentListOf(),
    val grokAnalysis: String?,
    val source: LoginArgs,
    val thumbnailImageUrl: String?,
    val coverImageUrl: String?,
    val article: HighlightsArticle?,
)
