/*
 * Starts the real activity under Robolectric against a GrpcStandInServer, with anonymous
 * credentials stored, and drives navigation through the root and settings stacks by direct calls
 * rather than taps. It opens settings and asks the settings child for the subscription page. It
 * then draws the activity's Compose content once in a headless scene and checks the offer state.
 * Finally it checks that back returns the settings stack to its root configuration.
 */
package app.billing

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.grok.router.DefaultGrokSettingsStackComponent
import app.grok.router.RootConfig
import app.grok.router.SubscriptionConfig
import backend.ChatBackend
import backend.GrpcStandInServer
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

/** The settings page's upgrade row opens the subscription offer page over the settings; back closes it. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionPageTest {
    @Test
    fun upgradeOpensTheOfferPageWithNothingOnSale() {
        val server = GrpcStandInServer()
        try {
            ChatBackend(server).baseUrl = server.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            // The credentials expire at DISTANT_FUTURE and are stored before the activity is
            // built, so the launch finds a stored user.
            store.storeNow(AnonCredentials("anon-offer", "challenge", "signature", Instant.DISTANT_FUTURE))
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            val looper = shadowOf(Looper.getMainLooper())
            // Idling the main looper runs the posted startup work. Only then can the root's active
            // child be cast to Loaded; the cast throws otherwise.
            looper.idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            // child!! fails the test if openSettings did not fill the settings slot.
            val settings = loaded.settings.value.child!!.instance
            (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component.openSuperGrok()
            // Runs the looper again so the navigation requested from the settings child is applied
            // before the stack is read.
            looper.idle()
            assertEquals(SubscriptionConfig, settings.stack.value.active.configuration)
            val page = (settings.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Subscription).component
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            // Renders the page once, which runs its composition, and closes the scene right away.
            ImageComposeScene(1080, 1920) { view.content!!() }.apply { render(); close() }
            // Without Play Billing nothing is on sale and nothing is bought.
            assertEquals(emptyList<String>(), page.stateFlow.value.offerIds)
            assertFalse(page.stateFlow.value.isSubscribed)

            // Back is pressed on the activity and is expected to pop the subscription page off the
            // settings stack.
            controller.get().onBackPressed()
            assertEquals(RootConfig, settings.stack.value.active.configuration)
        } finally {
            server.close()
        }
    }
}
