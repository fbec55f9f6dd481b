package app.feed.stack

import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.preferences.BooleanPreferenceDataStore

/**
 * The user graph's record behind the imagine feed's stack: the signed-in user, the user's flags
 * and the remote config. No screen in the build reads it yet.
 */
class FeedStackRepository(
    val credentials: CredentialStore,
    val preferences: BooleanPreferenceDataStore,
    val featureConfig: FeatureConfigRepository,
)
