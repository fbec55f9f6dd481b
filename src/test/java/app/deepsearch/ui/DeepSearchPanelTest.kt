/*
 * Renders DeepSearchPanel in a headless test scene and checks the texts it exposes to semantics.
 * The fixture holds three streamed steps: an agent message, a browsing step whose text is a
 * web_search action with a query and two results, and a search-result text. ResponseParser turns
 * the steps into the panel's state. Each test then marks it running, finished or failed, or gives
 * it forty results, and compares the rendered text list.
 */
package app.deepsearch.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat4.AnimatedContentState
import app.chat4.AnimationState
import conversation.adapter.ResponseParser
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.ResponseStep
import pellevo.WebSearchResult
import testing.testScene

/** The deep-search panel of a response, drawn from the steps the back end streams. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class DeepSearchPanelTest {
    private val steps = listOf(
        ResponseStep(text = listOf("Looking for the tallest towers"), tags = listOf("agent_message")),
        ResponseStep(
            text = listOf("""{"action":"web_search","action_input":{"query":"tallest towers 2026"}}"""),
            tags = listOf("browsing"),
            web_search_results = listOf(
                WebSearchResult(url = "https://www.example.org/towers", title = "Towers"),
                WebSearchResult(url = "https://news.test/a", title = "A", site_name = "Test News"),
            ),
        ),
        ResponseStep(text = listOf("The tallest is 828 m"), tags = listOf("web_search_result")),
    )

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun shown(item: AnimatedContentState): List<String> = runBlocking {
        // The scene is 500 by 900, and Robolectric's application supplies the Android context the
        // panel reads.
        val scene = testScene(500, 900) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                DeepSearchPanel(item, expanded = true, visible = true, onDecisionClicked = { _, _ -> })
            }
        }
        scene.render()
        val result = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        // The scene is closed once its texts have been read.
        scene.close()
        result
    }

    @Test
    fun aRunningSearchCountsSecondsAndPreviewsItsSteps() {
        val parsed = ResponseParser.parseSteps(steps)!!
        // Copies the parsed state with a start time 4 s in the past.
        val running = AnimationState.copyWith(parsed, Clock.System.now() - 4.seconds, true, 31)
        val texts = shown(AnimatedContentState(deepSearch = running))
        val seconds = Regex("DeepSearch (\\d+)s").matchEntire(texts.first())!!.groupValues[1].toInt()
        // The header counts seconds since the start. The range allows for time spent rendering,
        // from 4 s up to 10.
        assertTrue(seconds in 4..10)
        // The section's title, the query and the sites of its results; texts stay for the open panel.
        assertTrue(texts.containsAll(listOf("Looking for the tallest towers", "tallest towers 2026", "example.org", "Test News")))
        // The result step's text is absent while the search is running.
        assertTrue("The tallest is 828 m" !in texts)
    }

    @Test
    fun aFinishedSearchOpenedShowsItsLengthAndTheResultTexts() {
        val started = Clock.System.now() - 60.seconds
        // Expanded, with a start 60 s in the past.
        val parsed = ResponseParser.parseSteps(steps)!!.copy(startedAt = started, expanded = true)
        val texts = shown(AnimatedContentState(text = "Answer", thinkingEndedAt = started + 12.seconds, deepSearch = parsed))
        // The length is thinkingEndedAt minus the start, 12 s, not the 60 s elapsed since the
        // start.
        assertEquals("DeepSearched for 12s", texts.first())
        assertTrue(texts.containsAll(listOf("tallest towers 2026", "The tallest is 828 m")))
    }

    @Test
    fun manySourcesAreCappedAtThreeRowsWithACountOfTheRest() {
        // Forty results on distinct hosts, each of whose chips starts with "site".
        val results = (1..40).map { WebSearchResult(url = "https://site$it.test/", title = "R$it") }
        val many = listOf(
            ResponseStep(
                text = listOf("""{"action":"web_search","action_input":{"query":"q"}}"""),
                tags = listOf("browsing"),
                web_search_results = results,
            ),
        )
        val parsed = ResponseParser.parseSteps(many)!!.copy(expanded = true)
        val texts = shown(AnimatedContentState(text = "Answer", deepSearch = parsed))
        // The row composes more than it places (a spare chip, the indicator for each place it
        // might go): the chips shown come before the first indicator, which counts the rest.
        val indicator = texts.indexOfFirst { it.startsWith("+") }
        val chips = texts.subList(0, indicator).count { it.startsWith("site") }
        // At least one chip fits, but not all forty fit in the three rows.
        assertTrue(chips in 1 until 40)
        // The chips shown plus the number after "+" must account for all 40, for example 9 chips
        // and "+31".
        assertEquals(40, chips + texts[indicator].drop(1).toInt())
    }

    @Test
    fun aFailedResponseShowsNoPanel() {
        val parsed = ResponseParser.parseSteps(steps)!!
        // An error on the item hides the panel entirely, so no text is rendered.
        assertEquals(emptyList<String>(), shown(AnimatedContentState(deepSearch = parsed, error = "stopped")))
    }
}
