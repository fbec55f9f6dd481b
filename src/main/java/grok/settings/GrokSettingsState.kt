/*
 * Holds the immutable snapshot the settings screen renders. Writers replace it through copy(), so
 * each change is a new value. Data-class equality lets the StateFlow drop snapshots that equal the
 * current one.
 */
package grok.settings

import app.sharedtransition.ui.LocalContextKey
import app.userprofile2.UserProfileData

data class GrokSettingsState(
    val themeVariant: LocalContextKey?,
    val userProfileData: UserProfileData?,
    val subscriptionStatus: SubscriptionStatus?,
    val isTestSubscriptionsEnabled: Boolean,
    val supportEnabled: Boolean,
    val reportEnabled: Boolean,
    val isGrokHapticEnabled: Boolean,
    val isButtonHapticEnabled: Boolean,
    val isSubscriptionUpsellEnabled: Boolean,
    val isImagineAutoGenerateEnabled: Boolean,
    val isImagineFeedAutoPlayEnabled: Boolean,
    val isDebugMenuEnabled: Boolean,
    val isMemoriesEnabled: Boolean,
    val isMatureContentSettingEnabled: Boolean,
) {
    /** The settings screen's names for the memories and mature content switches of the feature section. */
    val isFeatureOptionEnabled: Boolean get() = isMemoriesEnabled
    /**
     * Both aliases are computed getters declared in the class body. They are recomputed on every
     * read and are not part of equals, hashCode or copy.
     */
    val isFeatureSubOptionEnabled: Boolean get() = isMatureContentSettingEnabled
}
