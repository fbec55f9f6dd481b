/*
 * Converts the back end's highlights messages into the app's immutable highlights models, and
 * converts a story source back to its protocol value. toHighlightsStory handles a whole story: it
 * builds the nested article and calls toXPost for each post, which in turn recurses into parent
 * and quoted posts. Lists become persistent immutable lists, and missing timestamps stay null. The
 * object keeps no state between calls.
 */
package highlights

import app.highlights.HighlightsArticle
import app.highlights.HighlightsFollowUpSuggestion
import app.highlights.HighlightsFollowup
import app.highlights.HighlightsHashtagEntity
import app.highlights.HighlightsMedia
import app.highlights.HighlightsMediaType
import app.highlights.HighlightsMentionEntity
import app.highlights.HighlightsPost
import app.highlights.HighlightsStory
import app.highlights.HighlightsUrlEntity
import app.highlights.HighlightsWebSearchResult
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import login.LoginArgs
import logging.Logger2
import pellevo.HighlightsStorySource
import pellevo.XPost
import pellevo.HighlightsStory as HighlightsStoryProto

/** Maps the highlights messages of the back end to the app's highlights models, and back for the source. */
object HighlightsModelMappers {

    /**
     * A story without a story_id is logged as a warning (the app's Warn sinks) and mapped to null. An unknown source
     * maps to UNSPECIFIED.
     */
    fun toHighlightsStory(proto: HighlightsStoryProto): HighlightsStory? {
        // story_id is checked for emptiness, not null, and it is the only field that can reject a
        // story; a story with an id but an empty title is still mapped.
        val storyId = proto.story_id
        if (storyId.isEmpty()) {
            Logger2.warn("HighlightsModelMappers", null, null) { "Story missing story_id" }
            return null
        }
        // toProtoSource reverses this mapping, so HIGHLIGHTS and PHOENIX round-trip unchanged,
        // while every other protocol source comes back as HIGHLIGHTS_SOURCE_UNSPECIFIED.
        val source = when (proto.source) {
            HighlightsStorySource.HIGHLIGHTS_SOURCE_HIGHLIGHTS -> LoginArgs.HIGHLIGHTS
            HighlightsStorySource.HIGHLIGHTS_SOURCE_PHOENIX -> LoginArgs.PHOENIX
            else -> LoginArgs.UNSPECIFIED
        }
        // With no article, the field stays null. Web results are copied field by field, posts go
        // through toXPost, card attachments pass through unchanged, and each follow-up suggestion
        // keeps only its label.
        val article = proto.article?.let { article ->
            HighlightsArticle(
                content = article.content,
                webResults = article.web_results.map { result ->
                    HighlightsWebSearchResult(result.url, result.title, result.preview, result.description, result.site_name,
                        result.favicon, result.image, result.citation_id)
                }.toPersistentList(),
                xPosts = article.x_posts.map { toXPost(it) }.toPersistentList(),
                cardAttachments = article.card_attachments.toPersistentList(),
                followUpSuggestions = article.follow_up_suggestions.map { HighlightsFollowUpSuggestion(it.label) }.toPersistentList(),
            )
        }
        // Times become epoch milliseconds, or null when absent. Followups keep their id, label and
        // prompt, in the message's order.
        return HighlightsStory(
            storyId = storyId,
            title = proto.title,
            summary = proto.summary,
            createTimeMs = proto.create_time?.toEpochMilli(),
            updateTimeMs = proto.update_time?.toEpochMilli(),
            followups = proto.followups.map { HighlightsFollowup(it.followup_id, it.label, it.prompt) }.toPersistentList(),
            grokAnalysis = proto.grok_analysis,
            source = source,
            thumbnailImageUrl = proto.thumbnail_image_url,
            coverImageUrl = proto.cover_image_url,
            article = article,
        )
    }

    /**
     * A top-level view_count wins over public_metrics.view_count. Url entities with an empty url,
     * and mentions and hashtags with empty text, are dropped; an empty expanded or display url
     * falls back to the short url. parent and quote are mapped recursively.
     */
    fun toXPost(proto: XPost): HighlightsPost {
        // public_metrics and entities may each be absent; then every count reads null and every
        // entity list becomes empty, so a caller never gets a null list.
        val metrics = proto.public_metrics
        val entities = proto.entities
        return HighlightsPost(
            postId = proto.post_id,
            username = proto.username,
            name = proto.name,
            text = proto.text,
            createTimeMs = proto.create_time?.toEpochMilli(),
            profileImageUrl = proto.profile_image_url,
            verifiedType = proto.verified_type,
            viewCount = proto.view_count ?: metrics?.view_count,
            likeCount = metrics?.like_count,
            replyCount = metrics?.reply_count,
            retweetCount = metrics?.retweet_count,
            media = entities?.media?.map { item ->
                // lowercase() uses the root locale, so matching does not depend on the device language.
                val type = when (item.type.lowercase()) {
                    "photo" -> HighlightsMediaType.PHOTO
                    "video" -> HighlightsMediaType.VIDEO
                    "animated_gif" -> HighlightsMediaType.ANIMATED_GIF
                    else -> HighlightsMediaType.UNKNOWN
                }
                // Media items are never dropped; an unrecognised type such as "gif" becomes
                // UNKNOWN. Width and height are copied as given.
                HighlightsMedia(item.media_key, type, item.url, item.preview_image_url, item.width, item.height)
            }?.toImmutableList() ?: persistentListOf(),
            urls = entities?.urls?.mapNotNull { item ->
                val shortUrl = item.url.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                // Example: given url u with empty expanded_url and display_url, the entity holds u
                // three times plus the original start and end. An empty url skips the item
                // whatever else it holds.
                HighlightsUrlEntity(shortUrl, item.expanded_url.ifEmpty { shortUrl }, item.display_url.ifEmpty { shortUrl }, item.start, item.end)
            }?.toImmutableList() ?: persistentListOf(),
            mentions = entities?.mentions?.mapNotNull { item ->
                item.username.takeIf { it.isNotEmpty() }?.let { HighlightsMentionEntity(it, item.start, item.end) }
            }?.toImmutableList() ?: persistentListOf(),
            hashtags = entities?.hashtags?.mapNotNull { item ->
                item.tag.takeIf { it.isNotEmpty() }?.let { HighlightsHashtagEntity(it, item.start, item.end) }
            }?.toImmutableList() ?: persistentListOf(),
            parent = proto.parent?.let { toXPost(it) },
            quote = proto.quote?.let { toXPost(it) },
        )
    }

    /** null maps to UNSPECIFIED, the same as UNSPECIFIED itself. */
    fun toProtoSource(source: LoginArgs?): HighlightsStorySource = when (source) {
        LoginArgs.HIGHLIGHTS -> HighlightsStorySource.HIGHLIGHTS_SOURCE_HIGHLIGHTS
        LoginArgs.PHOENIX -> HighlightsStorySource.HIGHLIGHTS_SOURCE_PHOENIX
        // This when has no else, so if LoginArgs gains a value, the code stops compiling until
        // that value is mapped here.
        LoginArgs.UNSPECIFIED, null -> HighlightsStorySource.HIGHLIGHTS_SOURCE_UNSPECIFIED
    }
}
