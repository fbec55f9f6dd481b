/*
 * Backs the settings screen. It holds one MutableStateFlow of GrokSettingsState that starts from
 * fixed defaults and is exposed read-only as publicState. Construction launches coroutines in
 * scope that load gates and stored haptics once, collect theme, profile and subscription data, and
 * collect two experiment flags into that state. Navigation actions write a SettingsPage into
 * requestedPage, which the host consumes and clears through onPageOpened. Setting changes return
 * at once and do their storing and state copying in coroutines launched into scope.
 */
package grok.settings

import app.customize.GrokFeatureComponentFactory
import app.feedback.FeedbackReporter as Analytics
import app.feedback.AnalyticsEvent
import app.feedback.FeatureConfigRepository as FeatureGates
import app.feedback.Navigator
import app.feedback.NavigatorImpl
import app.sharedtransition.ui.LocalContextKey
import app.userprofile2.UserProfileProvider
import callbacks.ComponentLifecycleCallbacks
import callbacks.StateTransform
import com.google.android.gms.internal.measurement.G1_2
import app.ui.util.ComponentContext
import concurrency.Coroutines
import concurrency.FlowLaunchers
import environment.EnvironmentRepository
import app.preferences.BooleanPreferenceDataStore as ExperimentStore
import haptics.HapticsRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.core2.CredentialStore as SettingsRouter
import auth.EntitySpan as UserPreferences
import app.scope.ScopeFactory
import upsell.UpsellHandler
import kotlin.coroutines.CoroutineContext

/**
 * Customization usecase.
 */
class GrokCustomizationComponent(
    private val componentContext: ComponentContext,
    val config: SettingsConfig,
    val userPreferences: UserPreferences,
    val analytics: Analytics,
    val navigator: Navigator,
    val router: SettingsRouter,
    val profileProvider: UserProfileProvider,
    val repository: HapticsRepository,
    val featureGates: FeatureGates,
    val buildConfig: EnvironmentRepository,
    val dispatcherContext: CoroutineContext,
    val experiments: ExperimentStore,
    val upsellHandler: UpsellHandler,
    customizationHelperFactory: GrokFeatureComponentFactory,
) : ComponentContext by componentContext {

    /**
     * Every launch in this class runs in this scope. Kotlin runs property initializers and the
     * init block in textual order, so the scope exists before init launches into it.
     */
    val scope: CoroutineScope = ScopeFactory.create(this, dispatcherContext)

    /** Internal state. */
    val stateFlow = MutableStateFlow(
        GrokSettingsState(
            themeVariant = LocalContextKey.STANDARD,
            userProfileData = null,
            subscriptionStatus = null,
            isTestSubscriptionsEnabled = false,
            supportEnabled = false,
            reportEnabled = false,
            isGrokHapticEnabled = true,
            isButtonHapticEnabled = true,
            isSubscriptionUpsellEnabled = false,
            isImagineAutoGenerateEnabled = true,
            isImagineFeedAutoPlayEnabled = true,
            isDebugMenuEnabled = false,
            isMemoriesEnabled = false,
            isMatureContentSettingEnabled = false,
        )
    )

    /** Public state. */
    val publicState: StateFlow<GrokSettingsState> = stateFlow

    /** Customization helper instance. */
    val customizationHelper = customizationHelperFactory.create(G1_2.m(this, "GrokCustomizationComponent"))

    /**
     * By the time this block runs, stateFlow, publicState and customizationHelper are already
     * initialized, because they appear above it. The coroutines launched here run concurrently, so
     * there is no ordering between the loader and the collectors.
     */
    init {
        val lifecycle = componentContext.lifecycle
        // The callbacks receive both the lifecycle and this component, so they can react to
        // lifecycle events on the component's behalf.
        lifecycle.subscribe(ComponentLifecycleCallbacks(lifecycle, this, 2))

        // The loader runs once. It replaces the constructor defaults for support, report, haptics,
        // upsell, debug, memories and mature-content fields.
        Coroutines.launch(scope, block = { GrokSettingsLoader(this@GrokCustomizationComponent).load() })

        Coroutines.launch(scope, block = ThemeVariantCollector(this, null))

        Coroutines.launch(scope, block = UserProfileCollector(this, null))

        Coroutines.launch(scope, block = SubscriptionStatusCollector(this, null))

        // The account's profile and subscriptions are refreshed from the server into the stored session.
        Coroutines.launch(scope, block = { SubscriptionCollector(this@GrokCustomizationComponent).collect() })

        // Each experiment flag flow is paired with an ExperimentFlagCollector and its own
        // StateTransform, and is collected in scope. Only these two flags are wired this way.
        FlowLaunchers.collectIn(
            experiments.booleanFlag("imagine_auto_generate_video_on_image_upload_off", false),
            scope,
            ExperimentFlagCollector(this, StateTransform(14), null),
        )
        FlowLaunchers.collectIn(
            experiments.booleanFlag("imagine_feed_video_auto_play_off", false),
            scope,
            ExperimentFlagCollector(this, StateTransform(15), null),
        )
    }

    /**
     * The event is tracked before the cast and Intercom call. If navigator is not a NavigatorImpl,
     * the cast throws ClassCastException and Intercom never opens.
     */
    fun openSupport() {

        analytics.track(AnalyticsEvent.SETTINGS_SUPPORT_OPENED)
        (navigator as NavigatorImpl).onSupportOpened()

        // Intercom is opened on its Home space.
        Intercom.client().present(IntercomSpace.Home)
    }

    /**
     * The page the settings screen last asked its host to open ([SettingsPage]); the host
     * navigates there and calls [onPageOpened].
     */
    val requestedPage = MutableStateFlow<SettingsPage?>(null)

    /**
     * StateFlow ignores a value equal to the current one. Without this reset, requesting the same
     * page twice in a row would not emit again, and the host would not navigate the second time.
     */
    fun onPageOpened() {
        requestedPage.value = null
    }

    /**
     * Each open method only overwrites requestedPage. If two are called before the host reacts,
     * only the last page is seen.
     */
    fun openEditProfile() { requestedPage.value = SettingsPage.EDIT_PROFILE }

    fun openSuperGrok() { requestedPage.value = SettingsPage.UPGRADE }

    fun manageSuperGrok() { requestedPage.value = SettingsPage.MANAGE_SUBSCRIPTION }

    /** Opens the customization screen in [customizationHelper]'s slot (nothing opens while the feature is off). */
    fun openCustomization() { customizationHelper.onGrokEnabledChanged() }

    fun openMemories() { requestedPage.value = SettingsPage.MEMORIES }

    fun openReport() { requestedPage.value = SettingsPage.REPORT }

    fun openDebugMenu() { requestedPage.value = SettingsPage.DEBUG }

    fun openSignIn() { requestedPage.value = SettingsPage.SIGN_IN }

    /**
     * The theme may be null. The setter runs later in scope, so the state changes after this call
     * returns.
     */
    fun setThemeVariant(theme: LocalContextKey?) {
        Coroutines.launch(scope, block = { ThemeVariantSetter(theme, this@GrokCustomizationComponent)() })
    }

    /**
     * The button haptics switch is handled entirely by FlagStateSetter, which receives this
     * component and the new value.
     */
    fun setButtonHaptics(enabled: Boolean) {
        Coroutines.launch(scope, block = { FlagStateSetter(this@GrokCustomizationComponent, enabled)() })
    }

    /** Grok's own haptics switch: stored where [GrokSettingsLoader] reads it, then shown. */
    fun setGrokHaptics(enabled: Boolean) {
        // The value is stored first and shown second. If the write throws, the coroutine stops and
        // the displayed switch keeps its old value. The repository must be a HapticsRepositoryImpl
        // for the cast to succeed.
        Coroutines.launch(scope, block = {
            (repository as hapticsdata.HapticsRepositoryImpl).setGrokHapticSetting(enabled)
            ToggleStateUpdater(this@GrokCustomizationComponent) { state, on -> state.copy(isGrokHapticEnabled = on) }(enabled)
        })
    }

    /**
     * Both Imagine toggles hand this component and the new value to their own toggler objects,
     * which run asynchronously in scope.
     */
    fun setImagineAutoGenerateVideo(enabled: Boolean) {
        Coroutines.launch(scope, block = { ImagineAutoCaldaZaToggler(this@GrokCustomizationComponent, enabled)() })
    }

    fun setImagineFeedAutoPlay(enabled: Boolean) {
        Coroutines.launch(scope, block = { ImagineFeedAutoPlayToggler(this@GrokCustomizationComponent, enabled)() })
    }

    /** Clears the stored session, then runs the host's sign-out callback. */
    fun signOut() {
        Coroutines.launch(scope, block = { CompletionCallbackInvoker(this@GrokCustomizationComponent)() })
    }
}

/** The pages the settings screen opens through its host. */
enum class SettingsPage { EDIT_PROFILE, UPGRADE, MANAGE_SUBSCRIPTION, CUSTOMIZATION, MEMORIES, REPORT, DEBUG, SIGN_IN }
