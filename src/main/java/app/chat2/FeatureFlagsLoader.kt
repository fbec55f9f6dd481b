/*
 * Recomputes three feature toggles of the component state in one atomic update, reading each from
 * the feature flags.
 */
package app.chat2

import app.feedback.FeatureFlag
import com.google.android.gms.internal.measurement.O1
import kotlinx.coroutines.flow.update

internal suspend fun DefaultConversationComponent.featureFlagsLoader() {

    mutableState.update {
        it.copy(
            attachmentsEnabled = when {
                // When O1.u0(preferences) returns true, attachments are enabled and the anonymous
                // attachment menu flag is not read.
                O1.u0(preferences) -> true
                else -> featureFlags.isEnabled(FeatureFlag.ANON_ATTACHMENT_MENU_ENABLED)
            },

            isPromptSuggestionEnabled =
            featureFlags.isEnabled(
                FeatureFlag.ANDROID_HOME_PROMPT_SUGGESTIONS_ENABLED
            ),

            isTemporaryChatFeatureEnabled =
            featureFlags.isEnabled(
                FeatureFlag.ANDROID_CHAT_TEMPORARY_MODE_ENABLED
            )
        )
    }
}
