/*
 * Builds a chat event handler through the app's dependency graph for one user per test.
 * Credentials are stored first, the user's graph is created from them, and a real activity
 * supplies the permission handler. Tests then send events or call handler methods and check the
 * effects: state changes, clipboard text, screens requested through a recorded callback, and a
 * reload of the page's conversation. That reload is driven by the lifecycle and by
 * handler.lastSeenTime.
 */
package app.chat4

import ai.x.grom.GrokApplication
import ai.x.grom.chat.DefaultGrokChatComponent
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import app.config2.UserComponentProvider
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import app.navigation.SavedState
import app.permissions.ActivityPermissionHandler
import app.permissions.ActivityPermissionLauncher
import app.permissions.ContextPermissionChecker
import app.permissions.PermissionDenialChecker
import attachments.FileAttachment
import backend.ChatBackend
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.google.android.gms.internal.measurement.F1_2
import kotlin.time.Instant
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.ChatClient
import testing.storeNow

/** The chat screen's events go through the handler that the user's graph builds. */
@RunWith(RobolectricTestRunner::class)
class ChatEventHandlerTest {
    private val server = GrpcStandInServer()
    private val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
    /**
     * Records every SavedState passed to the first callback given to the handler, so tests can
     * check which screens were asked to open and how many.
     */
    private val opened = mutableListOf<SavedState>()
    /**
     * Set by each handler() call and read by the reload test to inspect the page's messages.
     */
    private lateinit var page: DefaultGrokChatComponent

    @Before
    fun setUp() {
        ChatBackend(server).baseUrl = server.start()
    }

    @After
    fun tearDown() = server.close()

    private fun handler(user: String, lifecycle: LifecycleRegistry = LifecycleRegistry()): ChatEventHandler {
        // The user's credentials are stored before the user's graph is created. Their expiry of
        // Instant.DISTANT_FUTURE keeps them valid for the whole test.
        runBlocking {
            (graph.credentialsRepository.get() as CredentialStore)
                .storeNow(AnonCredentials(user, "challenge", "signature", Instant.DISTANT_FUTURE))
        }
        val userGraph = (graph.activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder(user))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val permissions = ActivityPermissionHandler(
            ActivityPermissionLauncher(activity), ContextPermissionChecker(activity), Dispatchers.Unconfined,
            PermissionDenialChecker(activity, MainScope(), Dispatchers.IO),
        )
        // The page takes the controller from the same user graph that builds the handler below,
        // and it is also wrapped in ChatHost for the callbacks.
        page = DefaultGrokChatComponent(graph.apiService.get() as ChatClient, graph.grokAnalytics.get() as FeedbackReporter, CoroutineScope(Dispatchers.Default), controller = userGraph.chatControllerProvider.get() as GrokChatController)
        val callbacks = F1_2({ opened += it }, {}, {}, ChatHost(page), {}, {}, {})
        // The component context wraps the given lifecycle, so the reload test can resume and pause
        // the handler by hand.
        return userGraph.chatEventHandlers.create(DefaultComponentContext(lifecycle), callbacks, permissions)
    }

    @Test
    fun aMessageIsExpandedAndItsAnswerCopied() = runBlocking {
        val handler = handler("anon-h1")
        handler.viewModel.sendMessage("copy me")
        val row = withTimeout(30_000) { handler.state.first { !it.isStreaming && it.messages.isNotEmpty() } }.messages.last()

        // PhotoToggle marks the given row expanded, and the result is read back from the handler's
        // state.
        handler.handleEvent(MessageWrapper.PhotoToggle(row))
        assertTrue(handler.state.value.messages.last().isExpanded)
        handler.handleEvent(MessageWrapper.CopyText(row))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The test server answers with the prompt, so the copied answer text equals "copy me".
        assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aPhotoOpensTheViewerAndAnIndexOutsideTheListThrows() {
        val handler = handler("anon-h2")
        val photos = listOf(FileAttachment("https://example.org/a.jpg", mimeType = "image/jpeg"))
        handler.openPhoto(0, photos)
        assertEquals(listOf(SavedState(0, photos)), opened)
        // An index past the end of photos throws IndexOutOfBoundsException before the callback
        // runs, so opened still holds one entry.
        val thrown = runCatching { handler.openPhoto(1, photos) }.exceptionOrNull()
        assertTrue(thrown is IndexOutOfBoundsException)
        assertEquals(1, opened.size)
    }

    @Test
    fun aLongAbsenceReloadsThePagesChatAndAShortOneDoesNot() {
        val lifecycle = LifecycleRegistry()
        val handler = handler("anon-h3", lifecycle)
        handler.viewModel.sendMessage("stay")
        // Waits until the answer has finished and the state carries a conversation id.
        runBlocking { withTimeout(30_000) { handler.state.first { !it.isStreaming && it.conversationId != null } } }
        // A streamed answer keeps the local id until the page loads its conversation again.
        fun answerId() = page.state.value.messages.single().content?.id
        // Resume, pause and resume within a few milliseconds is a short absence. The check below
        // idles for up to 2 s and expects the local id to remain.
        lifecycle.resume()
        lifecycle.pause()
        lifecycle.resume()
        idleUntil(2_000) { answerId() != "local_default_agent_message_id" }
        assertEquals("local_default_agent_message_id", answerId())

        lifecycle.pause()
        // Setting lastSeenTime 5 s in the past makes the next resume a long absence. That reloads
        // the page's conversation and replaces the local id with the back end's.
        handler.lastSeenTime = System.currentTimeMillis() - 5_000
        lifecycle.resume()
        idleUntil(30_000) { answerId() != "local_default_agent_message_id" }
        assertNotEquals("local_default_agent_message_id", answerId())
    }

    @Test
    fun dismissingTheErrorNoticeTakesItOffWithoutSendingAgain() {
        val handler = handler("anon-h4")
        // An empty parentResponseId; the row is never sent, so no response id is needed.
        val failed = ErrorItem(message = "failed", parentResponseId = "", action = RetryKind.RETRY)
        val row = MessageUpdate("r1", PreviewMessage(message = "what is a quasar"), error = failed)
        // Puts the failed row straight into the view model's mutable state without sending
        // anything.
        handler.viewModel.mutableState.update { it.copy(messages = persistentListOf(row)) }
        handler.handleEvent(MessageWrapper.Dismiss)
        // Dismiss clears only the error. Preview and id stay the same, and nothing starts
        // streaming again.
        assertEquals(listOf(row.copy(error = null)), handler.state.value.messages)
        assertEquals(false, handler.state.value.isStreaming)
    }

    /** Runs the main looper until [done] or until [ms] have passed. */
    private fun idleUntil(ms: Long, done: () -> Boolean) {
        // The deadline is in wall-clock milliseconds. The do-while runs at least once, so done is
        // checked even when ms is 0.
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The 50 ms pause lets work on other threads move on before the looper is idled again.
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }
}
