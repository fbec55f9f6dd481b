/*
 * Runs the app's activity against a local gRPC server whose sign-in and subscriptions backends
 * hold one account, opens settings and waits for the page's subscription state. It then checks
 * that the stored credentials gained the server's email and subscription while keeping their
 * token, and taps the drawn manage row.
 */
package grok.settings

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import android.os.Looper
import app.core2.CredentialStore
import app.core2.Credentials
import app.core2.CredentialsState
import app.core2.SessionStatus
import app.grok.router.DefaultGrokSettingsStackComponent
import app.grok.router.SubscriptionConfig
import app.grok.router.tapDrawnRow
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import backend.SubscriptionsBackend
import melbedor.Subscription
import melbedor.SubscriptionProviderGoogle
import melbedor.SubscriptionTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow
import user.User

/**
 * Opening the settings page refreshes the signed-in account from the server (SubscriptionCollector):
 * the user record and its subscriptions go into the stored session, and the page shows the plan,
 * whose manage row opens the subscription page.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRefreshFromStartTest {
    @Test
    fun openingSettingsLoadsTheAccountsSubscriptions() {
        val server = GrpcStandInServer()
        try {
            // The sign-in stand-in answers GetUser with its account's record for the session it opened.
            AuthBackend(server).apply {
                // The account record, plus the session that maps the stored token to user-7.
                user = User(email = "kim@example.org", firstName = "Kim")
                sessions["token-7"] = "user-7"
            }
            SubscriptionsBackend(server).subscriptions +=
                Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, null, null, SubscriptionProviderGoogle())
            ChatBackend(server).baseUrl = server.start()
            val store = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent().credentialsRepository.get() as CredentialStore
            // The session starts with no email and no subscriptions, so any found later came from
            // the server.
            store.storeNow(Credentials("user-7", "session-7", "token-7", SessionStatus.Unknown, null, null, null, null, null, null, null))
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            val looper = shadowOf(Looper.getMainLooper())
            // Idling lets the activity load its root before the stack is read.
            looper.idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            val page = (loaded.settings.value.child!!.instance.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component

            val deadline = System.currentTimeMillis() + 30_000
            // Polls every 5 ms, idling the looper, until the page can manage SuperGrok. check
            // fails after 30 s.
            while (page.publicState.value.subscriptionStatus?.canManageSuperGrok != true) {
                check(System.currentTimeMillis() < deadline) { "no subscription on the settings page within 30 s" }
                looper.idle()
                Thread.sleep(5)
            }
            val stored = (store.state.value as CredentialsState).credentials as Credentials
            assertEquals("kim@example.org", stored.email)
            // The refresh keeps the session's own token.
            assertEquals("token-7", stored.token)
            assertTrue(stored.subscriptions!!.subscriptions.isNotEmpty())

            // The drawn page's manage row opens the subscription page.
            controller.get().tapDrawnRow("Manage subscription")
            // The settings stack's active configuration must now be SubscriptionConfig.
            assertEquals(SubscriptionConfig, loaded.settings.value.child!!.instance.stack.value.active.configuration)
        } finally {
            server.close()
        }
    }
}
