package ai.x.grom.main

import ai.x.grom.GrokApplication
import ai.x.grom.chat.DefaultGrokChatComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.content.ConversationState
import app.content.ListItem
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.SessionStatus
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow
import testing.testScene

/** A signed-in user's menu button opens the conversation history from the start: a tapped conversation opens in the chat and closes it; back closes it; a drawn row's menu pins, renames and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryFromStartTest {
    /**
     * Collects nodes depth-first in preorder: the node, then each child's whole subtree. A parent
     * therefore always comes before its descendants.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Uses the unmerged roots of every semantics owner in the scene, so a child's text and actions
     * stay on their own nodes and nodes from separately owned layers are included too.
     */
    private fun ImageComposeScene.all() = semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }

    /**
     * A press and a release at the same point make one click. Idling runs the work the click
     * posts, and the render at a fixed 1 s frame time draws the result.
     */
    private fun ImageComposeScene.tap(node: SemanticsNode) {
        sendPointerEvent(PointerEventType.Press, node.boundsInRoot.center)
        sendPointerEvent(PointerEventType.Release, node.boundsInRoot.center)
        shadowOf(Looper.getMainLooper()).idle()
        render(1_000_000_000L)
    }

    /**
     * Frame time in nanoseconds for `act` and the rename lookup. It starts at 2 s, which is not
     * earlier than the 1 s frame `tap` draws or the test's own 2 s render, so these frames never
     * move the scene clock backwards.
     */
    private var time = 2_000_000_000L

    /** Runs [action] of the last drawn node that shows [text] (drawn on a while first, as menus and dialogs open). */
    private fun ImageComposeScene.act(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        // Gathers the Text of a node and all its descendants, so a clickable row whose label sits
        // in a child node still matches.
        val texts = { n: SemanticsNode -> nodes(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        // Each poll renders one frame 0.1 s after the previous one (2.0 s, 2.1 s, ...), so an
        // opening menu or dialog has time to appear. It then takes the last node that has both the
        // action and the text. The action is invoked once a node is found; `!!` throws if its
        // lambda is null.
        onMain { render(time.also { time += 100_000_000L }); all().lastOrNull { action in it.config && text in texts(it) } }.config[action].action!!()
        // Runs the work the action posted before the next lookup or assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first non-null value. The looper is idled before every try so posted work has
     * run first. After 30 s of wall time it throws IllegalStateException("timed out"). The 20 ms
     * sleep lets the server's threads progress.
     */
    private fun <T : Any> onMain(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theMenuButtonOpensTheHistoryWhoseConversationOpensInTheChat() = runBlocking<Unit> {
        val server = GrpcStandInServer()
        try {
            // Registers the chat handlers on the server and points them at the address `start`
            // returns.
            ChatBackend(server).baseUrl = server.start()
            val store = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().credentialsRepository.get() as CredentialStore
            // The credential is stored before the activity is built, so the root starts with this
            // user. The status is the first constant of SessionStatus.
            store.storeNow(Credentials("u-hist", "s1", "token", SessionStatus.values().first(), null, null, null, null, null, null, null))
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            // Waits until the root's active child is the Loaded page; any other child keeps the
            // poll going.
            val loaded = onMain { controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded }
            // One conversation on the back end; then a new chat is started.
            val chat = loaded.chat as DefaultGrokChatComponent
            chat.sendMessage("hello from history", emptySet(), null, false, false, null, false)
            // Waits for both a conversation id and a completed response job, so the conversation
            // exists on the back end before the history is read.
            val id = onMain { chat.stateFlow.value.conversationId?.takeIf { chat.responseJob?.isCompleted == true } }
            // Starts a new chat, so the later check that the chat shows `id` reflects the tap on
            // the history row.
            loaded.conversation.createNewChat(true)

            // The first child of the activity's content frame is its ComposeView. Its content
            // lambda is reused in a 1080×1920 test scene so semantics and pointer input can be
            // driven without a real window.
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val content = view.content!!
            val scene = testScene(1080, 1920) { content() }
            try {
                scene.render()
                // `single` fails unless exactly one node has the content description "Settings".
                // Tapping that node must open the history.
                scene.tap(scene.all().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Settings") })
                val history = loaded.history.value.child!!.instance
                // Polls until the history's conversations are a ConversationState holding exactly
                // one item that is a ListItem. An empty list, two items or another item type keeps
                // it polling.
                val row = onMain { ((history.conversations.value as? ConversationState)?.items?.singleOrNull() as? ListItem) }
                assertEquals(id, row.historyItem.id.value)
                // Draws a frame at 2 s, one second after the tap's frame, so the history screen is
                // on screen before its row is looked up.
                scene.render(2_000_000_000L)
                // The history screen is drawn; tapping the row opens its conversation and closes the history.
                scene.tap(scene.all().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == row.historyItem.title } })
                // The history must already be closed once the tap's posted work has been idled.
                assertNull(loaded.history.value.child)
                assertEquals(id, onMain { chat.stateFlow.value.conversationId })

                // Opened again with the settings over it (its menu button), back closes the settings first, then it.
                loaded.openHistory()
                loaded.openSettings()
                // Runs the posted navigation so both children exist before back is pressed.
                shadowOf(Looper.getMainLooper()).idle()
                // The first back press must close only the settings, which were opened last.
                controller.get().onBackPressed()
                assertNull(loaded.settings.value.child)
                assertNotNull(loaded.history.value.child)
                controller.get().onBackPressed()
                assertNull(loaded.history.value.child)

                // Opened again, the drawn row's menu pins the conversation, renames it, then deletes it.
                loaded.openHistory()
                // A fresh history instance, because the earlier one was removed when the history
                // closed.
                val again = loaded.history.value.child!!.instance
                // Reads the pinned list again on every call. It gives null while the state is not
                // a ConversationState.
                val pinned = { (again.pinnedConversations.value as? ConversationState)?.items?.filterIsInstance<ListItem>() }
                // A long click on the row's title opens that row's menu, which the next `act` then
                // searches.
                scene.act(row.historyItem.title, SemanticsActions.OnLongClick)
                scene.act("Pin", SemanticsActions.OnClick)
                // Waits until the pinned list holds exactly one item and that item is marked
                // pinned.
                onMain { pinned()?.singleOrNull()?.takeIf { it.historyItem.isPinned } }
                scene.act(row.historyItem.title, SemanticsActions.OnLongClick)
                scene.act("Rename", SemanticsActions.OnClick)
                // Renaming shows an editable field filled with the current title. The poll
                // advances frames until the last node whose EditableText equals that title is
                // drawn.
                val field = onMain { scene.render(time.also { time += 100_000_000L }); scene.all().lastOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == row.historyItem.title } }
                // SetText replaces the whole field content with "Renamed", and the IME action
                // submits it.
                field.config[SemanticsActions.SetText].action!!(AnnotatedString("Renamed"))
                field.config[SemanticsActions.OnImeAction].action!!()
                // The rename has taken effect once the single pinned item has the new title and is
                // no longer editing.
                onMain { pinned()?.singleOrNull()?.takeIf { it.historyItem.title == "Renamed" && !it.isEditing } }
                scene.act("Renamed", SemanticsActions.OnLongClick)
                scene.act("Delete", SemanticsActions.OnClick)
                // The second `act` again picks the last drawn node showing "Delete". After the
                // first click this is a node drawn later than the menu item.
                scene.act("Delete", SemanticsActions.OnClick)
                // Deletion must empty both the pinned list and the main list.
                onMain { pinned()?.takeIf { it.isEmpty() } }
                onMain { ((again.conversations.value as? ConversationState)?.items?.filterIsInstance<ListItem>())?.takeIf { it.isEmpty() } }
            } finally {
                // The scene is closed even when an assertion fails, and the server is closed after
                // it.
                scene.close()
            }
        } finally {
            server.close()
        }
    }
}
