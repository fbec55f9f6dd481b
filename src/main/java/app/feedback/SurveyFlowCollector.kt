package app.feedback

import app.util2.SatisfactionCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the satisfaction flow of the host's analytics. */
suspend fun CoroutineScope.surveyFlow(owner: FeedbackHost) {
    // Suspends the caller until the flow stops emitting.
    owner.analytics.getSatisfactionFlow().collect(SatisfactionCollector(owner, 2))
}
