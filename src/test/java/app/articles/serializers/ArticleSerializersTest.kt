/*
 * Round-trips article timeline types through ArticleTimelineSerializer and
 * ArticleTweetsTimelineSerializer with the default Json configuration, and checks how null and
 * missing fields are handled.
 */
package app.articles.serializers

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ArticleSerializersTest {
    @Test
    fun timelineRoundTripsAndLeavesOutNullFields() {
        val timeline = ArticleTimeline(timeWindowMillis = 3_600_000L, articleListSeed = ArticleListSeed(42L))
        val text = Json.encodeToString(ArticleTimelineSerializer, timeline)
        // The null articleListSeedType is left out of the text entirely, not written as null.
        assertEquals("""{"timeWindowMillis":3600000,"articleListSeed":{"listId":42}}""", text)
        val back = Json.decodeFromString(ArticleTimelineSerializer, text)
        assertEquals(timeline, back)
        // With its key absent, the field decodes back to null.
        assertNull(back.articleListSeedType)
    }

    @Test
    fun tweetsTimelineCarriesItsSeed() {
        val value = ArticleTweetsTimeline(7, ArticleSeed(ArticleListSeedType.List, ArticleListSeed(9L)))
        // Encodes and decodes in one step, so only the round trip is checked, not the text.
        val back = Json.decodeFromString(ArticleTweetsTimelineSerializer, Json.encodeToString(ArticleTweetsTimelineSerializer, value))
        assertEquals(value, back)
        // The list id survives two levels of nesting.
        assertEquals(9L, back.articleSeed?.articleListSeed?.listId)
    }

    @Test
    fun tweetsTimelineWithoutArticleIdIsRejected() {
        // The seed is present but articleId is missing; since that field is required, decoding
        // throws rather than filling in a default.
        val error = runCatching { Json.decodeFromString(ArticleTweetsTimelineSerializer, """{"articleSeed":{}}""") }.exceptionOrNull()
        assertTrue(error is MissingFieldException)
    }
}
