/*
 * Decides whether to show the survey and, if so, shows it on owner.mainDispatcher. It then runs
 * SurveyCompletionBlock through n2_2.t0 on the host dataStore. Display requires reviewHolder.j()
 * to be true, the survey to be unseen, and the stored points to reach the threshold.
 */
package app.feedback

import app.logging.LogDispatcher
import app.logging.LogLevel
import com.google.android.gms.internal.measurement.n2_2
import kotlinx.coroutines.withContext

suspend fun SurveyEligibilityCoroutine(
    owner: FeedbackHost,
    reviewHolder: cb.j<*>
) {
    // 1. Gather state
    val requiredPoints = owner.config.store.getInt(
        ConversationComponent.SATISFACTION_SCORE,
        12
    )

    // Any one failing condition stops here. With the fallback threshold of 12, 11 points fails and
    // 12 passes.
    if (!reviewHolder.j() || owner.hasSeenSurvey() || owner.getSatisfactionPoints() < requiredPoints) {
        val writers = LogDispatcher.writersFor(LogLevel.Info)
        if (writers != null) {
            for (writer in writers) {
                writer.log(null, null, "UserSatisfaction: Display survey failed")
            }
        }
        return
    }

    // 2. Display Survey
    withContext(owner.mainDispatcher) { SurveyDisplayCoroutine(owner, reviewHolder) }

    n2_2.t0(owner.dataStore) { SurveyCompletionBlock(owner, it) }
}
