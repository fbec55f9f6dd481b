/*
 * Checks that HighlightsModelMappers.toHighlightsStory turns a wire HighlightsStory into the app's
 * story, covering the source, the view count, the media type and the url entities. The proto is
 * first encoded and decoded with its Wire ADAPTER, so the mapper receives what would arrive over
 * the network.
 */
package highlights

import app.highlights.HighlightsMediaType
import login.LoginArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import pellevo.HighlightsArticle
import pellevo.HighlightsStory
import pellevo.HighlightsStorySource
import pellevo.XPost
import pellevo.XPostEntities
import pellevo.XPostMedia
import pellevo.XPostPublicMetrics
import pellevo.XPostUrl

class HighlightsModelMappersTest {
    @Test
    fun storyFromTheWireBecomesTheAppStory() {
        // view_count is null, so the mapper must take 9 from public_metrics; the media type is
        // given in the mixed case "Animated_GIF".
        val post = XPost(post_id = "p1", username = "u", text = "hi", view_count = null,
            public_metrics = XPostPublicMetrics(view_count = 9L, like_count = 2L),
            entities = XPostEntities(
                media = listOf(XPostMedia(media_key = "m", type = "Animated_GIF", url = "https://m")),
                urls = listOf(XPostUrl(url = "", start = 0, end = 1), XPostUrl(url = "https://t.co/x", start = 2, end = 5)),
            ))
        // The wire source HIGHLIGHTS_SOURCE_PHOENIX must map to LoginArgs.PHOENIX.
        val proto = HighlightsStory(story_id = "s1", title = "Launch", source = HighlightsStorySource.HIGHLIGHTS_SOURCE_PHOENIX,
            article = HighlightsArticle(content = "body", x_posts = listOf(post)))
        // The mapper returns a nullable story, so !! fails the test on null.
        val story = HighlightsModelMappers.toHighlightsStory(HighlightsStory.ADAPTER.decode(HighlightsStory.ADAPTER.encode(proto)))!!

        assertEquals("s1", story.storyId)
        assertEquals(LoginArgs.PHOENIX, story.source)
        val mapped = story.article!!.xPosts.single()
        // public_metrics supplies the view count when the post has none of its own.
        assertEquals(9L, mapped.viewCount)
        assertEquals(HighlightsMediaType.ANIMATED_GIF, mapped.media.single().type)
        // The entity without a url is dropped; empty expanded and display urls fall back to the short one.
        assertEquals("https://t.co/x", mapped.urls.single().expandedUrl)
        assertEquals("https://t.co/x", mapped.urls.single().displayUrl)
    }
}
