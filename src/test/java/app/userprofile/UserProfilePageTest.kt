/*
 * Drives the profile page inside an activity run by Robolectric. The user is signed in by writing
 * credentials to the app's store, the activity is built, settings is opened and its profile row is
 * tapped; the page's events are then fed in and the main looper is idled until the settings stack
 * settles. An in-process gRPC server answers the page's calls: its address is handed to
 * ChatBackend before the activity starts, and it is closed in a finally block even when an
 * assertion fails. Both tests go through openProfile first, because it writes the session the page
 * edits.
 */
package app.userprofile

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.SessionStatus
import app.grok.router.DefaultGrokSettingsStackComponent
import app.grok.router.RootConfig
import app.grok.router.UserProfileConfig
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

/**
 * The settings page's profile row opens the profile page; an edited name is saved through the
 * sign-in service's EditUser, written to the stored session and the page closes. A blank name is
 * not sent.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfilePageTest {
    @Test
    fun editedNameIsSavedAndThePageCloses() {
        val server = GrpcStandInServer()
        try {
            // The server is started and its address set before openProfile builds the activity, so
            // the page's calls reach this server.
            ChatBackend(server).baseUrl = server.start()
            // AuthBackend wraps the same server and exposes the user it holds, which run() reads
            // back to see what EditUser received.
            val auth = AuthBackend(server)
            run(auth)
        } finally {
            // Runs even when an assertion in run() throws, so the server is always shut down.
            server.close()
        }
    }

    /** Without the service's EditUser the save fails: the page shows the save error and stays open. */
    @Test
    fun failedSaveShowsTheErrorAndKeepsThePage() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            // No AuthBackend is made on this server, so the page's save call has nothing to answer
            // it.
            val (settings, page) = openProfile()
            val shown = ArrayList<ShowError>()
            // An Unconfined collector runs on the calling thread up to its first suspension, so it
            // is subscribed before SaveClicked and catches an effect emitted while the loop below
            // idles the looper.
            val collector = CoroutineScope(Dispatchers.Unconfined).launch { page.effects.collect { shown += it } }
            val looper = shadowOf(Looper.getMainLooper())
            // Editing a field and idling lets the page's state take the new value before the save
            // is asked for.
            page.onEvent(LastNameChanged("Park"))
            looper.idle()
            page.onEvent(SaveClicked)
            // Polls for up to 30 s because the answer comes back asynchronously; the loop ends
            // only once an error has been collected and saving is false, so both the effect and
            // the final state are settled before the checks.
            val deadline = System.currentTimeMillis() + 30_000
            while (shown.isEmpty() || page.stateFlow.value.saving) {
                check(System.currentTimeMillis() < deadline) { "no save error within 30 s" }
                looper.idle()
                Thread.sleep(5)
            }
            collector.cancel()
            // Exactly one ShowError carrying DorvoTraState is expected, and the profile page must
            // still be the active entry of the settings stack.
            assertEquals(listOf(ShowError(DorvoTraState)), shown)
            assertEquals(UserProfileConfig, settings.stack.value.active.configuration)
        } finally {
            server.close()
        }
    }

    /**
     * Reaches the credentials repository through the application's component; the cast to
     * CredentialStore is needed for storeNow and fails for any other implementation.
     */
    private fun store() = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().credentialsRepository.get() as CredentialStore

    /** Starts the app signed in as Ann Lee and opens the profile page from the settings page. */
    private fun openProfile(): Pair<DefaultGrokSettingsStackComponent, DefaultGrokUserProfileComponent> {
        // Written before the activity is built, so the activity starts with this session; the
        // page's fields start from the names Ann and Lee, which is why run() later expects Lee to
        // be sent unchanged.
        store().storeNow(
            Credentials("user-1", "session-1", "token-1", SessionStatus.Unknown, null, "ann@example.com", "Ann", "Lee", null, null, null)
        )
        val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
        // Idling the main looper runs the work that setup posted, so the root stack has an active
        // child to cast.
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
        loaded.openSettings()
        // The settings slot holds a child only after openSettings has run; the !! throws
        // otherwise.
        val settings = loaded.settings.value.child!!.instance
        (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component.openEditProfile()
        // Idles so the navigation to the profile config is applied before the configuration is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UserProfileConfig, settings.stack.value.active.configuration)
        // The activity's content draws the profile page.
        val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // Rendering the content once in an off-screen 1080×1920 scene composes the profile page;
        // the scene is then closed, and nothing drawn is inspected.
        ImageComposeScene(1080, 1920) { view.content!!() }.apply { render(); close() }
        // Returns the settings component together with the profile page's component, taken from
        // the UserProfile child that is now active.
        return settings to (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.UserProfile).component
    }

    private fun run(auth: AuthBackend) {
        val (settings, page) = openProfile()
        val looper = shadowOf(Looper.getMainLooper())

        // A blank first name is an error on the page, and nothing is sent.
        page.onEvent(FirstNameChanged(" "))
        looper.idle()
        page.onEvent(SaveClicked)
        looper.idle()
        // The blank save leaves the profile page on top of the settings stack.
        assertEquals(UserProfileConfig, settings.stack.value.active.configuration)
        assertEquals("", auth.user.firstName)

        // The trailing space stays in the field; ready must still turn true, because the name is
        // no longer blank.
        page.onEvent(FirstNameChanged("Anna "))
        looper.idle()
        assertTrue(page.stateFlow.value.ready)
        page.onEvent(SaveClicked)
        // Waits up to 30 s for the settings stack to return to RootConfig, idling the looper each
        // round so callbacks that the reply posts to the main thread can run.
        val deadline = System.currentTimeMillis() + 30_000
        while (settings.stack.value.active.configuration != RootConfig) {
            check(System.currentTimeMillis() < deadline) { "the profile page did not close" }
            looper.idle()
            Thread.sleep(5)
        }
        // Both names are sent, trimmed; the stored session follows the service's answer.
        assertEquals("Anna", auth.user.firstName)
        assertEquals("Lee", auth.user.lastName)
        // The store's state must be a CredentialsState holding full Credentials; either cast fails
        // for any other state.
        val stored = (store().state.value as CredentialsState).credentials as Credentials
        assertEquals("Anna", stored.givenName)
    }
}
