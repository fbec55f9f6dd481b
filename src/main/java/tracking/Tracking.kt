package tracking

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Records [event] with [properties] and no value. */
fun FeedbackReporter.trackWithProperties(event: AnalyticsEvent, vararg properties: Pair<String, Any?>) {
    trackTypedEvent(event, mapOf(*properties), null)
}
