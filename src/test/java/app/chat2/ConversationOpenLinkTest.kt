/*
 * Drives the whole activity against a local gRPC test server to check what survives navigation and
 * recreation. Each test starts the server, points ChatBackend at its address, starts the activity
 * for an anonymous user and waits until the root stack shows the loaded page. The first test sends
 * a prompt, changes the stored remote config and then opens the conversation's link through a new
 * intent. The other two recreate the activity and check that the open conversation and the typed
 * prompt with its photos are kept. Every wait goes through onMain, which runs the main looper
 * until a value appears.
 */
package app.chat2

import ai.x.grom.GrokApplication
import ai.x.grom.chat.DefaultGrokChatComponent
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.remoteconfig.network.ConfigStore
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

/** A conversation link reloads the conversation from the back end and reads the input's attachment switch again. */
@RunWith(RobolectricTestRunner::class)
class ConversationOpenLinkTest {
    /**
     * Polls for up to 30 s: each try idles the main looper so posted work runs, then returns the
     * first non-null value; between tries it sleeps 20 ms. The value is read before the time
     * check, so there is always at least one try.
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
    fun aConversationLinkReloadsTheConversationAndTheAttachmentSwitch() {
        val server = GrpcStandInServer()
        try {
            // start() gives the server's base URL; every back-end call in this test goes to that
            // server.
            ChatBackend(server).baseUrl = server.start()
            // The served config turns no feature on, so the attachment switch starts off.
            server.config.payload = """{"config":{}}"""
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            // Stored before the activity is built, so the activity starts with this anonymous user
            // already present; the expiry is the latest possible instant.
            store.storeNow(AnonCredentials("anon-open", "challenge", "signature", Instant.DISTANT_FUTURE))
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            // Waits until the root stack's active child is the loaded page; the cast gives null
            // until then, which keeps onMain polling.
            val loaded = onMain { controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded }
            // Waits until the config for this user has been loaded.
            onMain { ConfigStore(app).loadConfig("anon-open") }
            val chat = loaded.chat as DefaultGrokChatComponent
            chat.sendMessage("hello again", emptySet(), null, false, false, null, false)
            // Both a conversation id and a finished response job are needed, so the link below
            // names a conversation the back end has stored.
            val id = onMain { chat.stateFlow.value.conversationId?.takeIf { chat.responseJob?.isCompleted == true } }
            // Leaves the conversation first, so the link has to load it again instead of finding
            // it already open.
            loaded.conversation.createNewChat(true)
            // The back end's config switches nothing on: an anonymous user has no attachment menu.
            assertFalse(loaded.conversation._componentState.value.attachmentsEnabled)

            // The switch turns on while the app runs; the conversation link reads it again.
            runBlocking { ConfigStore(app).saveConfig("anon-open", """{"config":{"anon_attachment_menu_enabled":true}}""") }
            // A VIEW intent whose path ends in the conversation id, handed to the running activity
            // as a new intent.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/c/$id")))
            // Waits until the reloaded conversation has messages.
            val messages = onMain { chat.stateFlow.value.messages.takeIf { it.isNotEmpty() } }
            assertEquals(id, chat.stateFlow.value.conversationId)
            assertEquals("hello again", messages.first().message)
            // Passes only once attachmentsEnabled reads true, which shows the config saved above
            // was read again.
            onMain { loaded.conversation._componentState.value.attachmentsEnabled.takeIf { it } }
        } finally {
            server.close()
        }
    }

    @Test
    fun theOpenConversationStaysWhenTheActivityIsRecreated() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            // Starts the activity with an anonymous user under this id.
            val controller = testing.startedWithAnonUser("anon-recreate")
            val chat = onMain { controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded }.chat as DefaultGrokChatComponent
            chat.sendMessage("hello again", emptySet(), null, false, false, null, false)
            // Waits for a stored conversation and a finished answer before recreating the
            // activity.
            val id = onMain { chat.stateFlow.value.conversationId?.takeIf { chat.responseJob?.isCompleted == true } }
            controller.recreate()
            // The user graph's chat controller keeps the conversation; the new page shows its turns (the prompt and the stand-in's echo).
            val page = onMain { controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded }.chat as DefaultGrokChatComponent
            // Lets the new page's pending work run before its controller is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The controller's conversation id is wrapped, so its id field is compared.
            assertEquals(id, page.controller.state.value.conversationId?.id)
            // Waits for exactly two messages: the prompt and its echoed answer, both with the same
            // text.
            assertEquals(listOf("hello again", "hello again"), onMain { page.stateFlow.value.messages.takeIf { it.size == 2 } }.map { it.message })
        } finally {
            server.close()
        }
    }

    @Test
    fun theTypedPromptAndItsPickedPhotosStayWhenTheActivityIsRecreated() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val controller = testing.startedWithAnonUser("anon-recreate-input")
            val conversation = onMain { controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded }.conversation
            conversation.onEvent(OnQueryChanged("what is in"))
            // The picked photo is wrapped in IdMasker here, but the input's attachments compare as
            // plain strings below.
            conversation.onEvent(AttachmentSelectedEvent(setOf(app.model.IdMasker("content://media/photo/7"))))
            controller.recreate()
            // The new screen's input is the saveable prompt state as it was.
            val input = onMain { controller.get().root.stack.value.active.instance as? GrokRootComponent.Child.Loaded }.conversation._componentState.value
            assertEquals("what is in", input.query)
            assertEquals(setOf("content://media/photo/7"), input.attachments)
        } finally {
            server.close()
        }
    }
}
