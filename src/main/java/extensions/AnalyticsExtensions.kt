package extensions

import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter

/** Tracks [event] with [params] as its properties (null values are left out). */
fun FeedbackReporter.logEvent(event: AnalyticsEvent, vararg params: Pair<String, String?>) =
    trackTypedEvent(event, params.filter { it.second != null }.toMap(), null)
