/*
 * Renders ThinkingContent alone in an off-screen scene for several AnimatedContentState values and
 * compares the texts it exposes through semantics. The shown helper builds a fresh scene on each
 * call, providing the application context and a light or dark key. It can tap near the block's
 * top, then collects every text and closes the scene, so each assertion sees its own independent
 * composition. The cases cover the live timer while thinking, a finished trace both collapsed and
 * expanded in both modes, the toggle callback, and the states that render no text at all.
 */
package app.ui.thinking

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.chat4.AnimatedContentState
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The thinking block of a model response: its label, preview and expanded text, in light and dark. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class ThinkingContentTest {
    /**
     * Pre-order walk: a node's own texts come before its children's, so the result follows tree
     * order, and the list equality checks below depend on that order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The texts the block shows for [item]; [tap] taps its header first. */
    private fun shown(
        item: AnimatedContentState,
        mode: LocalContextKey = LocalContextKey.Light,
        tap: Boolean = false,
        onToggle: () -> Unit = {},
    ): List<String> {
        val scene = ImageComposeScene(400, 600, Density(1f)) {
            CompositionLocalProvider(
                LocalContext provides RuntimeEnvironment.getApplication(),
                ContextKeyHolder.localKey provides mode,
            ) {
                ThinkingContent(item, isThinking = false, showDivider = false, isLast = true, onToggle = onToggle)
            }
        }
        scene.render()
        if (tap) {
            // This point is taken as lying on the header row. The 100 ms render that follows lets
            // the click be delivered before the texts are read.
            scene.sendPointerEvent(PointerEventType.Press, Offset(100f, 20f))
            scene.sendPointerEvent(PointerEventType.Release, Offset(100f, 20f))
            scene.render(100_000_000L)
        }
        val result = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        scene.close()
        return result
    }

    @Test
    fun whileThinkingTheLabelCountsWholeSecondsAndThePreviewShowsTheTrace() {
        // The start lies 3.4 s in the past, so a prompt render counts 3 whole seconds.
        val started = Clock.System.now() - 3_400.milliseconds
        val texts = shown(AnimatedContentState(reasoning = "Looking at the question", thinkingStartedAt = started))
        // Whole seconds since the start: 3 unless drawing the first scene took a while.
        val seconds = Regex("Thinking (\\d+)s").matchEntire(texts.first())!!.groupValues[1].toInt()
        // The upper bound of 10 tolerates a slow first render without letting an unrelated number
        // pass.
        assertTrue(seconds in 3..10)
        assertTrue("Looking at the question" in texts)
    }

    @Test
    fun aFinishedTraceShowsItsLengthAndOnlyWhenExpandedItsText() {
        // The start is a minute ago and the end 7.4 s after it, so the label must reflect the 7.4
        // s span, not the time since the start.
        val started = Clock.System.now() - 60_000.milliseconds
        val done = AnimatedContentState(
            text = "Answer", reasoning = "Step one", thinkingStartedAt = started,
            thinkingEndedAt = started + 7_400.milliseconds,
        )
        // Both themes must give the same texts, because colour does not change what is shown.
        for (mode in listOf(LocalContextKey.Light, LocalContextKey.Dark)) {
            assertEquals(listOf("Thought for 7s"), shown(done, mode))
            // Only the expanded copy adds the trace text, and it comes after the label.
            assertEquals(listOf("Thought for 7s", "Step one"), shown(done.copy(isExpanded = true), mode))
        }
    }

    @Test
    fun tappingTheHeaderReportsATapAndHiddenOrImageResponsesShowNothing() {
        var taps = 0
        shown(AnimatedContentState(text = "A", reasoning = "r"), tap = true) { taps++ }
        assertEquals(1, taps)
        // Without a start time the label is the plain "Thoughts", and while collapsed no trace is
        // shown.
        assertEquals(listOf("Thoughts"), shown(AnimatedContentState(text = "A", reasoning = "r")))
        // An error, an image-response kind or an empty reasoning makes the block render no text at
        // all.
        assertTrue(shown(AnimatedContentState(reasoning = "r", error = "failed")).isEmpty())
        assertTrue(shown(AnimatedContentState(reasoning = "r", kind = app.chat4.ResponseKind.IMAGE_RESPONSE)).isEmpty())
        assertFalse(shown(AnimatedContentState(reasoning = "")).isNotEmpty())
    }
}
