/*
 * Reads feature gates, the current profile, the build environment and the upsell handler once,
 * then writes the derived switches into the owner's stateFlow in a single update. The component's
 * init launches it, so its results replace the defaults that the state started with.
 */
package grok.settings

import app.feedback.FeatureFlag
import app.userprofile2.LoggedInUserProfileData
import grok.env.GrokEnvironment
import hapticsdata.HapticsRepositoryImpl
import kotlinx.coroutines.flow.update

internal class GrokSettingsLoader(private val owner: GrokCustomizationComponent) {

    suspend fun load() {
        val hasDebugMenu = owner.featureGates.isEnabled(FeatureFlag.CUSTOMER_SUPPORT_ENABLED)
        val isSuperGrok = owner.featureGates.isEnabled(FeatureFlag.ANDROID_SHOW_DEBUG_MENU)
        val supportsMemories = owner.featureGates.isEnabled(FeatureFlag.ANDROID_CHAT_MEMORY_CARD_ENABLED)
        // as? gives null for any profile that is not LoggedInUserProfileData. With a null email
        // the check below compares null == true, which is false.
        val accountData = owner.profileProvider.profileStore.state.value as? LoggedInUserProfileData
        // This is true only when the gate is on and the email contains the fixed domain string.
        val isTestSubscriptionsEnabled = isSuperGrok && accountData?.email?.contains("@staff.example") == true
        val env = owner.buildConfig.environment
        val isNonProdEnv = env.state.value.mode != GrokEnvironment.PROD
        // In PROD with isTestSubscriptionsEnabled false, this is false. In any non-PROD mode it is
        // true, whatever the account.
        val isMemoriesEnabled = isNonProdEnv || isTestSubscriptionsEnabled
        val showImagine = owner.upsellHandler.isMatureContentAllowed()

        // update reapplies the lambda if another writer changed the state in between, so values
        // written concurrently by the collectors are not lost. Theme, profile, subscription and
        // Imagine fields are left as they were.
        owner.stateFlow.update { state ->
            state.copy(
                supportEnabled = hasDebugMenu,
                isGrokHapticEnabled = (owner.repository as HapticsRepositoryImpl).isGrokHapticEnabled(),
                isButtonHapticEnabled = owner.repository.isButtonHapticEnabled(),
                // "Report an issue" is only offered while customer support is disabled.
                reportEnabled = !hasDebugMenu &&
                    owner.featureGates.isEnabled(FeatureFlag.ANDROID_REPORT_AN_ISSUE_ENABLED),
                isSubscriptionUpsellEnabled =
                    owner.featureGates.isEnabled(FeatureFlag.ANDROID_SUPERGROK_SETTINGS_ENABLED),
                isDebugMenuEnabled = isMemoriesEnabled,
                isMemoriesEnabled = supportsMemories,
                isMatureContentSettingEnabled = showImagine,
            )
        }
    }
}
