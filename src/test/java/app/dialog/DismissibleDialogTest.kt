package app.dialog

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import app.chat.ConversationEvent
import app.chat4.AnimatedContentState
import app.chat4.MessageUpdate
import app.chat4.PreviewMessage
import app.dorvotra.ConversationComponent
import app.dorvotra.DorvoTraEffect
import app.dorvotra.DorvoTraState
import app.dorvotra.DorvoTraUiState
import app.dorvotra.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shared-conversation dialog drawn from its component's state: taps on the dim area dismiss it, taps on the dialog don't. */
@RunWith(RobolectricTestRunner::class)
class DismissibleDialogTest {
    private class Recording(initial: DorvoTraUiState) : ConversationComponent {
        val calls = mutableListOf<String>()
        override val state = MutableStateFlow(initial)
        override val channel = Channel<DorvoTraEffect>(Channel.BUFFERED)
        override fun dismiss() { calls += "dismiss" }
        override fun continueConversation() { calls += "continue" }
        override fun onEvent(event: ConversationEvent) { calls += "event" }
        override fun share() { calls += "share" }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun tap(scene: ImageComposeScene, x: Float, y: Float) {
        scene.sendPointerEvent(PointerEventType.Press, Offset(x, y))
        scene.sendPointerEvent(PointerEventType.Release, Offset(x, y))
        scene.render()
    }

    private fun scene(component: ConversationComponent) = ImageComposeScene(400, 800, Density(1f)) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { DismissibleDialog(component) }
    }

    @Test
    fun tapsOutsideTheDialogDismissItAndTapsInsideDoNot() {
        val component = Recording(LoadingState)
        val scene = scene(component)
        scene.render()
        // The loading dialog is centred; its middle is part of the dialog, the top edge is scrim.
        tap(scene, 200f, 400f)
        assertEquals(emptyList<String>(), component.calls)
        tap(scene, 200f, 5f)
        assertEquals(listOf("dismiss"), component.calls)
        scene.close()
    }

    @Test
    fun aLoadedConversationIsContinuedFromTheButtonUnderItsMessages() {
        val message = MessageUpdate(id = "0", preview = PreviewMessage(message = "Hello"), content = AnimatedContentState(text = "Hi there!"))
        val component = Recording(DorvoTraState(shareLinkId = "123", messages = listOf(message), isContinuing = false))
        val scene = scene(component)
        scene.render()
        // Scan down from the dialog's middle: taps on the messages do nothing, and the first one
        // that does anything must be the full-width continue button, above the scrim.
        var buttonY = 0f
        for (y in 400..600 step 4) {
            buttonY = y.toFloat()
            tap(scene, 200f, buttonY)
            if (component.calls.isNotEmpty()) break
        }
        assertEquals(listOf("continue"), component.calls)
        // Once continuing, the button is disabled: the same tap does nothing more.
        component.state.value = DorvoTraState(shareLinkId = "123", messages = listOf(message), isContinuing = true)
        scene.render()
        component.calls.clear()
        tap(scene, 200f, buttonY)
        assertEquals(emptyList<String>(), component.calls)
        scene.close()
    }
}
