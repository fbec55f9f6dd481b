/*
 * Tests the highlights story model and StoryText. A full story, with a post, its media, URL
 * entities and a card attachment, survives a JSON round trip. A story without followups decodes
 * with an empty list. The prompt builder puts the title, any post texts and the article body (or
 * the analysis when the body is empty) before a separator and the question. The parser recovers
 * the title and the question only from text that starts with such a prompt.
 */
package app.highlights

import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.json.Json
import login.LoginArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.CardAttachment

class HighlightsStoryTest {
    /**
     * Builds a fixed story titled Launch with one followup; only the article and the analysis vary
     * between tests.
     */
    private fun story(article: HighlightsArticle?, grokAnalysis: String? = "analysis") = HighlightsStory(
        storyId = "s1", title = "Launch", summary = "sum", createTimeMs = 1L, updateTimeMs = null,
        followups = persistentListOf(HighlightsFollowup("f1", "More", "Tell me more")),
        grokAnalysis = grokAnalysis, source = LoginArgs.PHOENIX, thumbnailImageUrl = null, coverImageUrl = null,
        article = article,
    )

    @Test
    fun storyRoundTripsAndFollowupsMayBeOmitted() {
        val post = HighlightsPost("p1", "u", "U", "post text", null, null, null, 5L, null, null, null,
            media = persistentListOf(HighlightsMedia("k", HighlightsMediaType.PHOTO, "https://m", null, 1, 2)),
            urls = persistentListOf(HighlightsUrlEntity("https://t.co/a", "https://example.com/a", "example.com/a", 0, 13)))
        val article = HighlightsArticle("body", xPosts = persistentListOf(post),
            cardAttachments = persistentListOf(CardAttachment("""{"a":1}""")))
        val original = story(article)
        val text = Json.encodeToString(HighlightsStory.serializer(), original)
        assertEquals(original, Json.decodeFromString(HighlightsStory.serializer(), text))

        // The followups key is absent here, so the decoder supplies its default.
        val minimal = """{"storyId":"s2","title":"T","summary":null,"createTimeMs":null,"updateTimeMs":null,
            "grokAnalysis":null,"source":"HIGHLIGHTS","thumbnailImageUrl":null,"coverImageUrl":null,"article":null}"""
        assertTrue(Json.decodeFromString(HighlightsStory.serializer(), minimal).followups.isEmpty())
    }

    @Test
    fun promptUsesArticleThenAnalysisAndStripsTags() {
        val article = HighlightsArticle("A <grok:render x=\"1\">cite</grok:render>end",
            xPosts = persistentListOf(HighlightsPost("p", "u", "U", "hello", null, null, null, null, null, null, null)))
        // Each render tag is replaced by a space and its inner text is kept, so "A
        // <tag>cite</tag>end" becomes "A  cite end". The post text "hello" is listed after "Source
        // X Posts:".
        assertEquals("Story: Launch\n\nSource X Posts: hello\n\nArticle:\nA  cite end\n\n---\n\nwhy?",
            StoryText.buildStoryPrompt("why?", story(article)))
        // Empty article content falls back to the analysis.
        assertEquals("Story: Launch\n\nArticle:\nanalysis\n\n---\n\nq",
            StoryText.buildStoryPrompt("q", story(HighlightsArticle(""))))
    }

    @Test
    fun storyMessageParsesBackOnlyFromTheStart() {
        // With no article, the prompt takes its body from the analysis.
        val prompt = StoryText.buildStoryPrompt("why?", story(null))
        assertEquals(MessageSource("Launch", "why?"), StoryText.parseStoryMessage(prompt))
        // A single leading character before the prompt is enough to make the parse give null.
        assertNull(StoryText.parseStoryMessage("x$prompt"))
    }
}
