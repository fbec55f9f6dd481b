package ai.x.grom.main

import ai.x.grom.GrokApplication
import android.content.Intent
import android.net.Uri
import app.content.ConversationState
import app.content.ListItem
import app.grok.router.tapDrawnRow
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pellevo.ChatClient
import pellevo.CreateConversationRequest
import testing.idleMainUntil
import testing.startedWithAnonUser

/** The settings page's sign-in row opens the sign-in service's page, and the login link it answers with signs the user in. */
@RunWith(RobolectricTestRunner::class)
class SignInFromSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication

    /** The login link the sign-in page answers with, delivered to GrokActivity as Android does (the manifest routes it there). */
    private fun loginLink(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("xai-grok://login?$query")).also {
        assertEquals(GrokActivity::class.java.name, app.packageManager.resolveActivity(Intent(it).setPackage(app.packageName), 0)?.activityInfo?.name)
    }

    private fun GrokActivity.pages() = root.stack.value.active.instance as? GrokRootComponent.Child.Loaded

    @Test
    fun signInOpensThePageWhoseLoginLinkSignsTheUserInToTheirHistory() {
        val server = GrpcStandInServer()
        try {
            val auth = AuthBackend(server)
            ChatBackend(server).baseUrl = server.start()
            // A fresh start signs in anonymously; the chat's menu button opens the settings, whose first row is Sign in.
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            idleMainUntil { controller.get().pages() != null }
            controller.get().tapDrawnRow("Settings")
            controller.get().tapDrawnRow("Sign in")
            idleMainUntil { shadowOf(app).peekNextStartedActivity() != null }
            val page = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertTrue(page.dataString, page.dataString!!.startsWith(System.getProperty("grom.backend.url") + "signin/x_android?"))

            controller.newIntent(loginLink("code=page-code&state=${page.data!!.getQueryParameter("task")}"))
            idleMainUntil { controller.get().pages()?.userId?.value?.startsWith("user-") == true }
            assertEquals(auth.sessions.values.single(), controller.get().pages()!!.userId.value)
            // The signed-in user's menu button opens their conversation history, listing their conversations.
            (app.appComponent().apiService.get() as ChatClient).CreateConversation().executeBlocking(CreateConversationRequest(title = "Mine"))
            controller.get().tapDrawnRow("Settings")
            val history = controller.get().pages()!!.history.value.child!!.instance
            idleMainUntil { (history.conversations.value as? ConversationState)?.items?.isNotEmpty() == true }
            assertEquals(listOf("Mine"), (history.conversations.value as ConversationState).items.map { (it as ListItem).historyItem.title })
        } finally {
            server.close()
        }
    }

    @Test
    fun aLoginLinkWithAnErrorOrARefusedSessionKeepsTheAnonymousUserAndIsTold() {
        val server = GrpcStandInServer()
        try {
            val auth = AuthBackend(server)
            ChatBackend(server).baseUrl = server.start()
            val controller = startedWithAnonUser("anon-login")
            val anonymous = controller.get().pages()
            // The page's error, then a code the sign-in service refuses (empty).
            for ((query, told) in listOf("error=access_denied&code=page-code" to 1, "code=" to 2)) {
                controller.newIntent(loginLink(query))
                idleMainUntil { ShadowToast.shownToastCount() == told }
                assertEquals("Could not sign in. Please try again later.", ShadowToast.getTextOfLatestToast())
                assertTrue(controller.get().pages() === anonymous)
            }
            assertTrue(auth.sessions.isEmpty())
        } finally {
            server.close()
        }
    }
}
