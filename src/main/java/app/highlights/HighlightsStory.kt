package app.highlights

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ph.PostList
import M1.LoginArgs
import rh.PersistentVectorLeaf

/**
 * The fixed serial name keeps encoded data stable across renames. Followups has a default, so
 * input may omit it.
 */
@Serializable
@SerialName("ai.x.grom.highlights.HighlightsStory")
data class HighlightsStory(
    val storyId: String,
    val title: String,
    val summary: String?,
    val createTimeMs: Long?,
    val updateTimeMs: Long?,
    val followups: PostList = PersistentVectorLeaf.EMPTY,
    val grokAnalysis: String?,
    val source: LoginArgs,
    val thumbnailImageUrl: String?,
    val coverImageUrl: String?,
    val article: HighlightsArticle2?,
)
