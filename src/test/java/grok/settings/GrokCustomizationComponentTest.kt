package grok.settings

import ai.x.grom.GrokApplication
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.core2.CredentialStore
import app.core2.CredentialsState
import app.core2.Credentials
import app.core2.SessionStatus
import app.core2.ClientProvider
import app.customize.ActionRequirementUiState
import app.customize.ActionRunner
import app.customize.GrokDependencies
import app.customize.StateStore
import app.customize.SystemPromptRepository
import app.customize.GrokFeatureComponentFactory
import auth.EntitySpan
import result.Failure
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.feedback.NavigatorImpl
import app.remoteconfig.network.ConfigStore
import app.sharedtransition.ui.LocalContextKey
import app.userprofile2.LoggedInUserProfileData
import app.userprofile2.UserProfileData
import app.userprofile2.UserProfileProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import environment.EnvironmentRepository
import app.preferences.BooleanPreferenceDataStore
import hapticsdata.HapticsRepositoryImpl
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription
import melbedor.SubscriptionProviderGoogle
import melbedor.SubscriptionTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GrokCustomizationComponentTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val graph = app.appComponent()
    private val store = graph.credentialsRepository.get() as CredentialStore
    private val prefs = PreferenceDataStoreFactory.create { File(app.filesDir, "settings_test.preferences_pb") }
    private val repository = HapticsRepositoryImpl(prefs)
    private val experiments = BooleanPreferenceDataStore(prefs)
    private var signedOut = 0
    // The settings only hold the sign-in service; nothing here signs in.
    private val signIn = object : EntitySpan {
        override suspend fun createAnonCredentials() = Failure(IllegalStateException("not signing in"))
    }
    private var supportOpened = 0

    private fun component(): GrokCustomizationComponent {
        val configStore = ConfigStore(app)
        runBlocking { configStore.saveConfig("u1", """{"config":{"customer_support_enabled":true,"android_supergrok_settings_enabled":true}}""") }
        val gates = FeatureConfigRepository(configStore) { "u1" }
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The customization feature is off here (no flag), so its repository is never called.
        val prompts = SystemPromptRepository(ClientProvider { error("not called") }, null, graph.grokAnalytics.get() as FeedbackReporter, ActionRequirementUiState(emptyList()), Dispatchers.IO)
        val runner = ActionRunner(ActionRunner.Providers({ prompts }, { Dispatchers.Default }))
        return GrokCustomizationComponent(
            DefaultComponentContext(lifecycle),
            SettingsConfig(callback = { signedOut++ }, secondaryCallback = {}),
            signIn,
            graph.grokAnalytics.get() as FeedbackReporter,
            NavigatorImpl { supportOpened++ },
            store,
            UserProfileProvider(store, scope),
            repository,
            gates,
            EnvironmentRepository(),
            Dispatchers.Default,
            experiments,
            { false },
            GrokFeatureComponentFactory(GrokDependencies({ gates }, { prompts }, { StateStore(File(app.filesDir, "customization.json")) }, { store }, lazy { runner }, { Dispatchers.Default })),
        )
    }

    private fun <T> await(c: GrokCustomizationComponent, read: (GrokSettingsState) -> T, wanted: T): T =
        runBlocking { withTimeout(30_000) { read(c.publicState.first { read(it) == wanted }) } }

    private val superGrok = Credentials(
        "u1", "s1", "token", SessionStatus.values().first(), "ada", "ada@example.org", "Ada", "Lovelace", null, null,
        GetSubscriptionsResponse(listOf(Subscription(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, null, null, SubscriptionProviderGoogle()))),
    )

    @Test
    fun settingsFollowTheSignedInUserAndTheChoicesAreStored() {
        runBlocking { store.storeCredential(superGrok) }
        val c = component()
        // Flags, profile and subscription arrive from the graph's stores.
        await(c, { it.supportEnabled }, true)
        assertFalse(c.publicState.value.reportEnabled)
        val profile = await(c, { (it.userProfileData as? LoggedInUserProfileData)?.email }, "ada@example.org")
        assertEquals("ada@example.org", profile)
        val status = runBlocking { withTimeout(30_000) { c.publicState.first { it.subscriptionStatus != null } } }.subscriptionStatus!!
        assertTrue(status.hasSuperGrokOrPremiumPlus && status.canManageSuperGrok && !status.isUpgradeEligible)

        // A theme choice is stored and comes back through the stored settings.
        runBlocking { ThemeVariantSetter(LocalContextKey.Dark, c)() }
        assertEquals(LocalContextKey.Dark.name, runBlocking { repository.settings().first() })
        await(c, { it.themeVariant }, LocalContextKey.Dark)

        // Turning automatic video off stores the "off" flag, which the state follows.
        runBlocking { ImagineAutoCaldaZaToggler(c, enabled = false)() }
        await(c, { it.isImagineAutoGenerateEnabled }, false)

        c.openSupport()
        assertEquals(1, supportOpened)
        assertEquals(IntercomSpace.Home, Intercom.client().presentedSpaces.last())
    }

    @Test
    fun signingOutClearsTheSessionAndTheProfileAndSubscription() {
        runBlocking { store.storeCredential(superGrok) }
        val c = component()
        runBlocking { withTimeout(30_000) { c.publicState.first { it.subscriptionStatus != null } } }
        runBlocking { CompletionCallbackInvoker(c)() }
        assertEquals(1, signedOut)
        assertEquals(CredentialsState(null), store.state.value)
        await(c, { it.userProfileData }, UserProfileData.AnonUserProfile as UserProfileData)
        await(c, { it.subscriptionStatus }, null)
    }
}
