/*
 * Tests the settings component built from user u1's graph: its state following the stored
 * credentials, remote-config flags and sign-in service, choices being persisted, and signing out
 * both directly and through the drawn activity. Each component() call saves the flags and builds a
 * fresh component on a created lifecycle, whose callbacks bump signedOut and supportOpened. await
 * polls publicState while idling the main looper and returns the last value without asserting, so
 * callers check the result. The last test runs the whole GrokActivity against its own server and
 * waits for the root to load a different user after sign-out.
 */
package grok.settings

import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.core2.CredentialStore
import app.identity.ConfigHolder
import app.core2.CredentialsState
import app.core2.Credentials
import app.core2.SessionStatus
import app.remoteconfig.network.ConfigStore
import app.sharedtransition.ui.LocalContextKey
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import hapticsdata.HapticsRepositoryImpl
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription
import melbedor.SubscriptionProviderGoogle
import melbedor.SubscriptionTier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.storeNow
import testing.runIdling
import ai.x.grom.main.GrokActivity
import ai.x.grom.main.GrokRootComponent
import app.rootnav.RootNavStateLoaded
import android.os.Looper
import app.grok.router.tapDrawnRow
import backend.AuthBackend
import backend.ChatBackend
import backend.GrpcStandInServer
import android.view.ViewGroup
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.grok.router.DefaultGrokSettingsStackComponent
import testing.nodes
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GrokCustomizationComponentTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()
    private val store = graph.credentialsRepository.get() as CredentialStore
    /**
     * These count runs of the sign-out and support callbacks handed to the component, so the tests
     * can check that each ran exactly once.
     */
    private var signedOut = 0
    private var supportOpened = 0
    /** The signed-in user's page loads the user's profile from the sign-in service. */
    private val server = GrpcStandInServer().apply { AuthBackend(this) }

    @After
    fun tearDown() = server.close()

    /** The settings page as the signed-in user's graph builds it. */
    private fun component(): GrokCustomizationComponent {
        // The flags are saved for u1 on every call, before the component is built.
        runBlocking { ConfigStore(app).saveConfig("u1", """{"config":{"customer_support_enabled":true,"android_supergrok_settings_enabled":true}}""") }
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        val users = graph.activeConversationProvider.get() as UserComponentProvider
        val settings = users.getOrCreateComponent(ConfigHolder("u1")).settingsFactory
        // The trailing lambda is the support callback. The callback field is the one that sign-out
        // invokes in these tests.
        return settings.create(DefaultComponentContext(lifecycle), SettingsConfig(callback = { signedOut++ }, secondaryCallback = {})) { supportOpened++ }
    }

    /** Waits for [read] to give [wanted], turning the main looper that the page runs on. */
    private fun <T> await(c: GrokCustomizationComponent, read: (GrokSettingsState) -> T, wanted: T): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (read(c.publicState.value) != wanted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return read(c.publicState.value)
    }

    /**
     * A signed-in user with a Grok Pro subscription through Google, which the page is expected to
     * report as manageable SuperGrok.
     */
    private val superGrok = Credentials(
        "u1", "s1", "token", SessionStatus.values().first(), "ada", "ada@example.org", "Ada", "Lovelace", null, null,
        GetSubscriptionsResponse(listOf(Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, null, null, SubscriptionProviderGoogle()))),
    )

    @Test
    fun settingsFollowTheSignedInUserAndTheChoicesAreStored() {
        server.start()
        store.storeNow(superGrok)
        val c = component()
        // Flags, profile and subscription arrive from the graph's stores.
        await(c, { it.supportEnabled }, true)
        assertFalse(c.publicState.value.reportEnabled)
        val profile = await(c, { (it.userProfileData as? LoggedInUserProfileData)?.email }, "ada@example.org")
        assertEquals("ada@example.org", profile)
        // Waits for any subscription status, then reads it. The three flags checked below come
        // from the stored Grok Pro subscription.
        val status = await(c, { it.subscriptionStatus != null }, true).let { c.publicState.value.subscriptionStatus!! }
        assertTrue(status.hasSuperGrokOrPremiumPlus && status.canManageSuperGrok && !status.isUpgradeEligible)

        // With no theme chosen the page shows none of the variants (the system decides); a theme
        // choice is stored and comes back through the stored settings.
        await(c, { it.themeVariant }, null)
        // ThemeVariantSetter stores the choice, and the stored value read back is the enum's name
        // "Dark", not the enum itself.
        runBlocking { ThemeVariantSetter(LocalContextKey.Dark, c)() }
        assertEquals(LocalContextKey.Dark.name, runBlocking { (c.repository as HapticsRepositoryImpl).settings().first() })
        await(c, { it.themeVariant }, LocalContextKey.Dark)

        // Turning automatic video off stores the "off" flag, which the state follows.
        runBlocking { ImagineAutoCaldaZaToggler(c, enabled = false)() }
        await(c, { it.isImagineAutoGenerateEnabled }, false)
        // Grok's haptics switch is stored: the page opened again shows it off.
        c.setGrokHaptics(false)
        await(c, { it.isGrokHapticEnabled }, false)
        // A newly built second component reads the stored haptics setting, so false here shows the
        // value was persisted and not just held by the first component.
        assertEquals(false, await(component(), { it.isGrokHapticEnabled }, false))

        c.openSupport()
        assertEquals(1, supportOpened)
        // openSupport both runs the callback and presents Intercom's Home space.
        assertEquals(IntercomSpace.Home, Intercom.client().presentedSpaces.last())
    }

    @Test
    fun signingOutClearsTheSessionAndTheProfileAndSubscription() {
        server.start()
        store.storeNow(superGrok)
        val c = component()
        await(c, { it.subscriptionStatus != null }, true)
        // CompletionCallbackInvoker signs out here. The assertions below check that the callback
        // ran once and that the store was emptied.
        runIdling { CompletionCallbackInvoker(c)() }
        assertEquals(1, signedOut)
        assertEquals(CredentialsState(null), store.state.value)
        // The cast widens the expected value to UserProfileData, so await's type parameter matches
        // the profile field.
        await(c, { it.userProfileData }, UserProfileData.AnonUserProfile as UserProfileData)
        await(c, { it.subscriptionStatus }, null)
    }

    /** The drawn settings page's sign-out row, from the start: the session is cleared, the app signs in anonymously again and loads that user's pages. */
    @Test
    fun theDrawnSignOutRowSignsInAnonymouslyAgain() {
        // This test uses a server of its own, which shadows the field, with the chat backend's
        // base URL pointed at it. It is closed in finally.
        val server = GrpcStandInServer()
        try {
            val auth = AuthBackend(server)
            ChatBackend(server).baseUrl = server.start()
            store.storeNow(superGrok)
            val controller = Robolectric.buildActivity(GrokActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val loaded = controller.get().root.stack.value.active.instance as GrokRootComponent.Child.Loaded
            loaded.openSettings()
            val page = (loaded.settings.value.child!!.instance.stack.value.active.instance as DefaultGrokSettingsStackComponent.Child.Settings).component
            // The profile loading shows the page is signed in before the sign-out row is tapped.
            await(page, { it.userProfileData is LoggedInUserProfileData }, true)
            controller.get().tapDrawnRow("Sign out")

            val deadline = System.currentTimeMillis() + 30_000
            // Loops until the root's active child is a Loaded instance other than the one from
            // before sign-out, meaning a new user's pages were built. check fails after 30 s.
            while (controller.get().root.stack.value.active.instance.let { it !is GrokRootComponent.Child.Loaded || it === loaded }) {
                check(System.currentTimeMillis() < deadline) { "no anonymous user's pages within 30 s" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val again = controller.get().root.stack.value.active.configuration as RootNavStateLoaded
            // The root's user must be exactly the one anonymous user that the sign-in backend
            // created.
            assertEquals(auth.anonUsers.keys.map(::ConfigHolder), listOf(again.userId))
            // The new user's chat page is drawn, with its menu button.
            val view = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            // Draws the activity's current Compose content offscreen once, so the menu button can
            // be found by its content description.
            val scene = ImageComposeScene(1080, 1920) { view.content!!() }
            scene.render()
            assertTrue(scene.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Settings") })
            scene.close()
        } finally {
            server.close()
        }
    }
}
