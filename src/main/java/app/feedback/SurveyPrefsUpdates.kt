package app.feedback

import androidx.datastore.preferences.core.MutablePreferences

/** Stores [total] as the user's satisfaction points. */
suspend fun SatisfactionPointsUpdate(owner: FeedbackHost, total: Int, prefs: MutablePreferences) {
    prefs[owner.satisfactionPointsKey] = total
}

/** Marks the survey as seen, so it is not offered again. */
suspend fun SurveyCompletionBlock(owner: FeedbackHost, prefs: MutablePreferences) {
    prefs[owner.hasSeenSurveyKey] = true
}
