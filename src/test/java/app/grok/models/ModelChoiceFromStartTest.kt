package app.grok.models

import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootContent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.testScene

/** From a fresh start, the model chosen on the drawn chat page's selector is the one the user's first conversation is asked for. */
@RunWith(RobolectricTestRunner::class)
class ModelChoiceFromStartTest {
    @Test
    fun theModelChosenOnTheChatPageIsTheOneTheNextConversationAsksFor() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        AuthBackend(server)
        val chat = ChatBackend(server).apply { baseUrl = server.start() }
        // No user stored, no config saved: the app signs in anonymously and reads the models (Fast, Expert) from the back end's config.
        val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
        val scene = testScene(480, 800) { GrokRootContent(controller.get().root) }
        var time = 0L
        try {
            fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
            // Draws frames (the main looper idled between them) until [find] finds a node.
            suspend fun await(find: (List<SemanticsNode>) -> SemanticsNode?): SemanticsNode = withTimeout(30_000) {
                var found: SemanticsNode? = null
                while (found == null) {
                    delay(20)
                    shadowOf(Looper.getMainLooper()).idle()
                    scene.render(time.also { time += 100_000_000L })
                    found = find(scene.nodes())
                }
                found!!
            }
            suspend fun tap(text: String) = await { all -> all.lastOrNull { SemanticsActions.OnClick in it.config && text in texts(it) } }.config[SemanticsActions.OnClick].action!!()
            suspend fun tagged(tag: String) = await { all -> all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
            tap("Fast")
            tap("Expert")
            tagged("composer_text").config[SemanticsActions.SetText].action!!(AnnotatedString("hello"))
            repeat(5) { await { it.firstOrNull() } }
            tagged("input_send_button").config[SemanticsActions.OnClick].action!!()
            // The age gate, answered with an adult year, lets the prompt out; the stand-in's answer is drawn under it.
            tap("OK")
            tap("2000")
            tap("OK")
            await { all -> all.filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "hello" } }.takeIf { it.size >= 2 }?.last() }
            assertEquals(listOf("stand-in-expert"), chat.modelNames)
        } finally {
            scene.close()
            server.close()
        }
    }
}
