package app.feedback

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import android.content.Context
import kotlinx.coroutines.flow.first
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

    /** The satisfaction points gathered so far. */
    val satisfactionPointsKey: Preferences.Key<Int> = intPreferencesKey("satisfaction_points")

    suspend fun hasSeenSurvey(): Boolean = dataStore.data.first()[hasSeenSurveyKey] ?: false

    suspend fun getSatisfactionPoints(): Int = dataStore.data.first()[satisfactionPointsKey] ?: 0

    /** The activity in front, which the survey's dialogs are shown over. */
    fun requireContext(): Context = (activitySource as ActivityHolder).activity

    /** Whether a dialog can be shown now: an activity is in front and not going away. */
    fun canShowDialog(): Boolean {
        val activity = (activitySource as? ActivityHolder)?.current ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    /** After a low rating: opens the support chat when [promptOnLowRating], else the rating alone is kept. */
    fun showFeedback(promptOnLowRating: Boolean) {
        if (promptOnLowRating) intercom.open()
    }
}
