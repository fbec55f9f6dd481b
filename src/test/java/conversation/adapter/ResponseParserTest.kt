/*
 * ResponseParser.parseSteps turns tagged ResponseStep lists into sections, status lines, a
 * progress count and web search results. The tags decide how each step is used. An agent_message
 * opens a section. A browsing step's JSON adds a web source. A main_step or plan_generation step
 * adds status lines. A web_search_result step adds a text block. Malformed JSON and unknown tags
 * are skipped, and with no section the result is null.
 */
package conversation.adapter

import app.chat4.DashTitle
import app.chat4.InlineTitle
import app.chat4.ItemStatus
import app.chat4.PlainTitle
import app.chat4.TextBlockItem
import app.chat4.WebSourceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.ResponseStep
import pellevo.WebSearchResult

@RunWith(RobolectricTestRunner::class)
class ResponseParserTest {
    @Test
    fun stepsBecomeSectionsStatusLinesAndProgress() {
        val results = listOf(WebSearchResult(url = "https://a.example/1"), WebSearchResult(url = "https://a.example/2"))
        val steps = listOf(
            ResponseStep(text = listOf("Looking into it", "Search the web"), tags = listOf("agent_message", "main_step")),
            ResponseStep(
                text = listOf("""{"action":"browse_page","action_input":{"url":"https://news.example.com/a","query":"latest"}}"""),
                tags = listOf("browsing"),
                web_search_results = results,
            ),
            ResponseStep(text = listOf("- check news\nthen sum up"), tags = listOf("plan_generation")),
        )
        // The three steps here give exactly one section and a progress of 2.
        val state = ResponseParser.parseSteps(steps)!!

        val section = state.sections.single()
        assertEquals("Looking into it", section.a)
        val source = section.b!!.single() as WebSourceItem
        assertEquals(ItemStatus.BrowsePage, source.status)
        // The domain is the host of the browsed URL, and the title comes from the action's query.
        assertEquals("news.example.com", source.domain)
        assertEquals("latest", source.title)
        assertEquals(2, state.progress)
        assertEquals(results, state.webSearchResults)
        // Plan text is split at the newline: the line starting with a dash becomes a DashTitle and
        // the line after it an InlineTitle.
        assertEquals(listOf(PlainTitle("Search the web"), DashTitle("- check news"), InlineTitle("then sum up")), state.statusLines)
    }

    @Test
    fun malformedBrowsingAndUnknownTagsAreSkipped() {
        val steps = listOf(
            ResponseStep(text = listOf("not json", "x"), tags = listOf("browsing", "unknown_tag")),
            ResponseStep(text = listOf("result text"), tags = listOf("web_search_result")),
        )
        // "not json" under the browsing tag adds no source, and unknown_tag is ignored. The only
        // section content comes from the web_search_result step.
        val state = ResponseParser.parseSteps(steps)!!
        val block = state.sections.single().b!!.single() as TextBlockItem
        assertEquals(listOf("result text"), block.texts)
        assertNull(ResponseParser.parseSteps(emptyList()))
        // A step with no tags opens no section, so the result is null, just as for an empty list.
        assertNull(ResponseParser.parseSteps(listOf(ResponseStep(text = listOf("plan only"), tags = emptyList()))))
    }
}
