package app.grok.models

import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.main.GrokRootComponent
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ChatBackend
import backend.GrpcStandInServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import testing.nodes
import testing.startedWithAnonUser
import testing.testScene

/** The model chosen on the drawn chat page's selector is the one a new conversation is asked with. */
@RunWith(RobolectricTestRunner::class)
class ModelChoiceFromStartTest {
    @Test
    fun theModelChosenOnTheChatPageIsTheOneTheNextConversationAsksFor() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        ChatBackend(server).baseUrl = server.start()
        val asked = CopyOnWriteArrayList<String>()
        server.streaming("/pellevo.Chat/CreateConversationAndRespond", CreateConversationAndRespondRequest.ADAPTER, CreateConversationAndRespondResponseChunk.ADAPTER) { request, _ ->
            asked += request.modelName
        }
        server.config.payload =
            """{"config":{"authless_grok_models":{"models":[
                 {"id":"fast","isDefault":true,"title":"Fast","normalModelIdentifier":"grok-fast"},
                 {"id":"expert","title":"Expert","normalModelIdentifier":"grok-expert"}]}}}"""
        val controller = startedWithAnonUser("anon-m")
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val content = view.content!!
        val scene = testScene(1080, 1920) { content() }
        try {
            fun drawn(text: String) = scene.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            // Taps the drawn text [text] once the page shows it (the models are read after the page is drawn).
            suspend fun tap(text: String) {
                val node = withTimeout(10_000) {
                    while (drawn(text) == null) {
                        delay(10)
                        scene.render()
                    }
                    drawn(text)!!
                }
                scene.sendPointerEvent(PointerEventType.Press, node.boundsInRoot.center)
                scene.sendPointerEvent(PointerEventType.Release, node.boundsInRoot.center)
            }
            scene.render()
            tap("Fast")
            tap("Expert")
            val chat = (controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded).conversation.chatComponent as DefaultGrokChatComponent
            chat.sendMessage("hello", emptySet())
            chat.responseJob!!.join()
            assertEquals(listOf("grok-expert"), asked)
        } finally {
            scene.close()
            server.close()
        }
    }
}
