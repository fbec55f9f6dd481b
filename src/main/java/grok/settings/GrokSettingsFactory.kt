package grok.settings

import app.agegating.AgeGatingRepository
import app.core2.CredentialStore
import app.customize.GrokFeatureComponentFactory
import app.datastore.UserPreferencesDataStoreFactory
import app.feedback.FeatureConfigRepository
import app.feedback.FeedbackReporter
import app.feedback.NavigatorImpl
import app.preferences.BooleanPreferenceDataStore
import app.ui.util.ComponentContext
import app.userprofile2.UserProfileProvider
import auth.EntitySpan
import environment.EnvironmentRepository
import hapticsdata.HapticsRepositoryImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import upsell.UpsellHandler
import verification.AgeVerificationStatus

/**
 * The user graph's binding of the settings page: builds [GrokCustomizationComponent] on that
 * user's providers (the user's `grok_settings` store holds the theme, haptics and imagine
 * switches). The host that opens the page gives its callbacks.
 */
class GrokSettingsFactory(
    private val signIn: gg.a_2,
    private val analytics: gg.a_2,
    private val credentials: gg.a_2,
    private val featureConfig: gg.a_2,
    private val preferences: gg.a_2,
    private val ageGating: gg.a_2,
    private val mainContext: gg.a_2,
    private val customization: gg.a_2,
    private val scope: nf.b_2,
) {
    /** The theme variant chosen on the settings page, from the same store ([HapticsRepositoryImpl.chosenThemeVariant]). */
    fun chosenThemeVariant(): kotlinx.coroutines.flow.Flow<app.sharedtransition.ui.LocalContextKey?> =
        HapticsRepositoryImpl((preferences.get() as UserPreferencesDataStoreFactory).create("grok_settings")).chosenThemeVariant()

    /**
     * [config] holds the sign-out and secondary callbacks; [onSupportOpened] runs when the page
     * opens support.
     */
    fun create(componentContext: ComponentContext, config: SettingsConfig, onSupportOpened: () -> Unit): GrokCustomizationComponent {
        val store = (preferences.get() as UserPreferencesDataStoreFactory).create("grok_settings")
        val credentialStore = credentials.get() as CredentialStore
        val ages = ageGating.get() as AgeGatingRepository
        return GrokCustomizationComponent(
            componentContext,
            config,
            signIn.get() as EntitySpan,
            analytics.get() as FeedbackReporter,
            NavigatorImpl(onSupportOpened),
            credentialStore,
            UserProfileProvider(credentialStore, scope.a as CoroutineScope),
            HapticsRepositoryImpl(store),
            featureConfig.get() as FeatureConfigRepository,
            EnvironmentRepository(),
            mainContext.get() as CoroutineContext,
            BooleanPreferenceDataStore(store),
            // The mature content setting is offered only to a user whose age is verified.
            UpsellHandler { ages.getCurrentStatus() == AgeVerificationStatus.OVER_AGE },
            customization.get() as GrokFeatureComponentFactory,
        )
    }
}
