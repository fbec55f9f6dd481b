package app.feedback

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.permissions.ServiceHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The user satisfaction survey: its points and whether the survey was seen are kept in [dataStore]
 * (the satisfaction preferences), the satisfaction events come from [analytics], and the survey is
 * shown over the activity of [activitySource] on [mainDispatcher].
 */
class FeedbackHost(
    val services: ServiceHolder,
    val analytics: FeedbackReporter,
    val intercom: IntercomLauncher,
    val config: FeatureConfigRepository,
    val activitySource: ActivityProvider,
    val dataStore: DataStore<Preferences>,
    val scope: CoroutineScope,
    val mainDispatcher: CoroutineContext,
) {
    /** Set once the survey has been shown; cleared to show it again. */
    val hasSeenSurveyKey: Preferences.Key<Boolean> = booleanPreferencesKey("has_seen_survey")
}
