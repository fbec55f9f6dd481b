package tracking

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Records [event] with [properties] and no value. */
fun FeedbackReporter.trackWithProperties(event: AnalyticsEvent, vararg properties: Pair<String, Any?>) {
    trackTypedEvent(event, mapOf(*properties), null)
}

/** Records [event] with [properties] and no value, under the name the image feed's collector uses. */
fun FeedbackReporter.logEventWith(event: AnalyticsEvent, vararg properties: Pair<String, Any?>) =
    trackWithProperties(event, *properties)
