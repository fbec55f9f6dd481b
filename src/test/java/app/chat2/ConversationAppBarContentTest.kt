/*
 * Renders the conversation's top bar once in an off-screen Compose scene and checks what it shows
 * and what its new-chat button sends. The helper records every event the bar sends into a list,
 * gathers texts and content descriptions from the whole unmerged semantics tree, then taps the
 * node described as "New chat" with a press and release at its center. The single test covers
 * three states: a temporary chat with its feature on, a temporary chat with its feature off, and
 * voice mode.
 */
package app.chat2

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.voice2.VoiceState
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The conversation's top bar: the private label only while a temporary chat is on and allowed; new chat left out in voice mode. */
@RunWith(RobolectricTestRunner::class)
class ConversationAppBarContentTest {
    /**
     * Walks the tree depth first, each node before its children and children in order, so the
     * shown list follows the tree's order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** What the bar shows (texts and button labels), and the events its new-chat button sends when tapped. */
    private fun bar(state: ChatState, voiceMode: Boolean): Pair<List<String>, List<ChatEvent>> {
        // Filled by the fake view model's onEvent, so it holds exactly what the bar sent, in
        // order.
        val events = mutableListOf<ChatEvent>()
        val viewModel = object : ChatViewModel {
            override fun getEvents() = emptyFlow<ConversationEvent>()
            override fun onEvent(event: ChatEvent) { events += event }
        }
        // Fresh state holders on every call, so the three cases in the test do not share state.
        val content = ConversationAppBarContent(viewModel, voiceMode, null, 0L, mutableStateOf(state), mutableStateOf(VoiceState()))
        val scene = ImageComposeScene(400, 100, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                // The Row supplies the receiver scope the bar content is invoked with.
                Row { content(this, currentComposer, 0) }
            }
        }
        try {
            scene.render()
            // Unmerged nodes keep each text and description on its own node, so none is folded
            // into a parent's.
            val all = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
            // Texts come before the content description of the same node; the bar's labels are
            // read once, before any tap.
            val shown = all.flatMap { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            }
            // The tap is only sent when a "New chat" node exists; in voice mode none matches, so
            // the event list stays empty.
            all.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("New chat") }?.boundsInRoot?.center?.let {
                scene.sendPointerEvent(PointerEventType.Press, it)
                scene.sendPointerEvent(PointerEventType.Release, it)
            }
            return shown to events
        } finally {
            // The scene is closed even when rendering or the tap throws.
            scene.close()
        }
    }

    @Test
    fun thePrivateLabelNeedsTheTemporaryChatAndItsFeature() {
        // Example: a temporary chat with the feature on shows "Settings", "Private" and "New
        // chat", and one tap sends OnNewChatClicked once.
        assertEquals(listOf("Settings", "Private", "New chat") to listOf<ChatEvent>(OnNewChatClicked), bar(ChatState(isTemporaryChatMode = true), false))
        assertEquals(listOf("Settings", "New chat"), bar(ChatState(isTemporaryChatMode = true, isTemporaryChatFeatureEnabled = false), false).first)
        assertEquals(listOf("Settings") to emptyList<ChatEvent>(), bar(ChatState(), true))
    }
}
